/*
 * Scheduled work that calls onComplete on its ThreadSafeTask when run;
 * MainThreadSimpleCallback.onDone queues one when called off the render thread.
 */
package com.elvovex.lib.boot.io.base;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class DoneSimpleTask extends ScheduledWork {

    final ThreadSafeTask callback;

    DoneSimpleTask(ThreadSafeTask callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onComplete();
    }
}
