/*
 * Scheduled work carrying a progress value fixed at creation and passing it to the callback's
 * onUpdate when run; MainThreadVoidCallback.onProgress queues one off the render thread.
 */
package com.elvovex.lib.boot.io.base;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class ProgressVoidTask extends ScheduledWork {

    final float progress;
    final ThreadSafeVoidCallback callback;

    ProgressVoidTask(ThreadSafeVoidCallback callback, float progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.onUpdate(progress);
    }
}
