/*
 * Scheduled work holding an exception and passing it to the callback's onFail when run;
 * MainThreadVoidCallback.onError queues one when called off the render thread.
 */
package com.elvovex.lib.boot.io.base;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class ErrorVoidTask extends ScheduledWork {

    final Exception error;
    final ThreadSafeVoidCallback callback;

    ErrorVoidTask(ThreadSafeVoidCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onFail(error);
    }
}
