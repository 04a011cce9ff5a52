/*
 * Scheduled work that calls onSucceed on its ThreadSafeVoidCallback when run;
 * MainThreadVoidCallback.onDone queues one when called off the render thread.
 */
package com.elvovex.lib.boot.io.base;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class DoneVoidTask extends ScheduledWork {

    final ThreadSafeVoidCallback callback;

    DoneVoidTask(ThreadSafeVoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSucceed();
    }
}
