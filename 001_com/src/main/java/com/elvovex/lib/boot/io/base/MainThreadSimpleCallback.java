package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.core.BootSettings;

/**
 * The callback that will queue progress and done in the render thread.
 */
public abstract class MainThreadSimpleCallback extends SimpleCallback {

    /**
     * Calls directly on the render thread and queues the call otherwise.
     */
    public final void onProgress(float progress) {
        if (BootSettings.AppContext.isRenderThread()) {
            // direct call
            doProgress(progress);
        }
        else {
            // queue a task for the render thread
            ProgressSimpleTask progressTask = new ProgressSimpleTask(this, progress);
            BootSettings.AppContext.runLater(progressTask);
        }
    }

    public final void onDone() {
        if (BootSettings.AppContext.isRenderThread()) {
            // direct call
            doDone();
        }
        else {
            // queue a task for the render thread
            DoneSimpleTask progressTask = new DoneSimpleTask(this);
            BootSettings.AppContext.runLater(progressTask);
        }
    }

    /**
     * Does nothing unless overridden. It always runs on the render thread.
     */
    public void doProgress(float progress) {
    }

    public abstract void doDone();

}
