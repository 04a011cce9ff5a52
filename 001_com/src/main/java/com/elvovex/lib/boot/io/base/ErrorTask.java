/*
 * DelayedAction with zero delay, so its first tick passes the stored exception to the callback's
 * doError; MainThreadCallback.onError queues it.
 */
package com.elvovex.lib.boot.io.base;

class ErrorTask extends DelayedAction {

    final Exception error;
    final MainThreadCallback callback;

    ErrorTask(MainThreadCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.doError(error);
    }
}
