package com.elvovex.lib.codec;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.host.util.schedule.Callback;

/**
 * Forwards a load result to an optional holder and to the batch.
 * 
 */
class ForwardingListener implements Callback {

    final SettableHolder listener;
    final BatchLoader loader;

    ForwardingListener(final BatchLoader loader, final SettableHolder listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void accept(final float progress) {
        // ignore as we notify ourselves about progress
    }

    @Override
    public void accept(final Object result) {
        // The holder is optional; the batch is notified either way.
        if (listener != null) {
            listener.setValue(result);
        }

        loader.onResult(result);
    }

    @Override
    public void accept(final LocalizedException failure) {
        // The failure is passed on as is; the holder is left unset.
        loader.onFailure(failure);
    }

}
