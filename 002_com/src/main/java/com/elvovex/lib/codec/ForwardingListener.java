package com.elvovex.lib.codec;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Forwards a load result to an optional holder and to the batch.
 * 
 */
class ForwardingListener extends Callback {

    final SettableHolder listener;
    final BatchLoader loader;

    ForwardingListener(final BatchLoader loader, final SettableHolder listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void update(final float progress) {
        // ignore as we notify ourselves about progress
    }

    @Override
    public void succeed(final Object result) {
        // The holder is optional; the batch is notified either way.
        if (listener != null) {
            listener.setValue(result);
        }

        loader.onResult(result);
    }

    @Override
    public void fail(final Exception failure) {
        // The failure is passed on as is; the holder is left unset.
        loader.onFailure(failure);
    }

}
