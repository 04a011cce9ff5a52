package com.elvovex.lib.codec;

import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Listener for watching operations and forwarding completion or failure to the batch.
 * 
 */
class BatchCompletionListener extends VoidCallback {

    final BatchLoader loader;

    BatchCompletionListener(final BatchLoader listeners) {
        super();
        this.loader = listeners;
    }

    @Override
    public void update(float onProgress) {
        // ignore
    }

    @Override
    public void succeed() {
        // Success of an operation with no result; nothing is tracked.
        loader.markCompleted();
    }

    @Override
    public void fail(final Exception ex) {
        // Failures arrive unwrapped, without the resource name.
        loader.onFailure(LocalizedException.wrap(ex));
    }

}
