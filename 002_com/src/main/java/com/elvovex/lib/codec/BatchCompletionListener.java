package com.elvovex.lib.codec;

import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Listener for watching operations and forwarding completion or failure to the batch.
 * 
 */
class BatchCompletionListener implements VoidCallback {

    final BatchLoader loader;

    BatchCompletionListener(final BatchLoader listeners) {
        super();
        this.loader = listeners;
    }

    @Override
    public void progress(float onProgress) {
        // ignore
    }

    @Override
    public void done() {
        // Success of an operation with no result; nothing is tracked.
        loader.markCompleted();
    }

    @Override
    public void fail(final LocalizedException ex) {
        // Failures arrive unwrapped, without the resource name.
        loader.onFailure(ex);
    }

}
