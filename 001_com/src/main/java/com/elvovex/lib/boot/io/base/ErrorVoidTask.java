package com.elvovex.lib.boot.io.base;

/**
 * Delivers an error on the render thread with no delay.
 */
class ErrorVoidTask extends DelayedAction {

    final Exception error;
    final MainThreadVoidCallback callback;

    ErrorVoidTask(MainThreadVoidCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.doError(error);
    }
}
