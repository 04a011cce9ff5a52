/*
 * Bridges a callback to a BatchLoader. A value is stored in the holder and then reported through
 * onResult. A failure is wrapped with a message naming the resource and reported through
 * onFailure. Progress is ignored.
 */
package com.elvovex.lib.codec;

import com.elvovex.lib.boot.host.resource.Resource;
import com.elvovex.lib.boot.host.util.schedule.Callback;

/**
 * Stores a load result in a holder and reports it to the batch.
 * 
 */
class ResultListener implements Callback {

    final Holder result;
    final Resource request;
    final BatchLoader loader;

    ResultListener(final BatchLoader listeners, final Holder result, final Resource request) {
        super();
        this.loader = listeners;
        this.result = result;
        this.request = request;
    }

    @Override
    public void accept(float onProgress) {
        // ignore
    }

    @Override
    public void accept(Object object) {
        // The holder is filled first, so its value is set before the batch may fire its completion
        // callback.
        result.value = object;
        loader.onResult(object);
    }

    @Override
    public void accept(LocalizedException ex) {
        loader.onFailure(new LocalizedException(ex, "Error loading " + request));
    }

}
