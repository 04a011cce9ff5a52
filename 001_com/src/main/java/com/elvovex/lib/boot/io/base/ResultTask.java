/*
 * Scheduled work carrying a result fixed at creation and passing it to the callback's onSucceed
 * when run; MainThreadCallback.onResult queues one off the render thread.
 */
package com.elvovex.lib.boot.io.base;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class ResultTask extends ScheduledWork {

    final Object value;
    final ThreadSafeCallback callback;

    ResultTask(ThreadSafeCallback callback, Object message) {
        this.callback = callback;
        this.value = message;
    }

    @Override
    public void run() {
        callback.onSucceed(value);
    }
}
