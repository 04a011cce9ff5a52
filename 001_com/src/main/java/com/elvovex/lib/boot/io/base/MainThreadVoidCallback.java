package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.core.BootSettings;

/**
 * The callback that will queue a done/error in the render thread.
 */
public abstract class MainThreadVoidCallback extends VoidCallback {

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
            ProgressVoidTask progressTask = new ProgressVoidTask(this, progress);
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
            DoneVoidTask progressTask = new DoneVoidTask(this);
            BootSettings.AppContext.runLater(progressTask);
        }
    }

    public final void onError(Exception error) {
        if (BootSettings.AppContext.isRenderThread()) {
            // direct call
            doError(error);
        }
        else {
            // queue a task for the render thread
            ErrorVoidTask progressTask = new ErrorVoidTask(this, error);
            BootSettings.AppContext.runLater(progressTask);
        }
    }

    /**
     * Does nothing unless overridden. It always runs on the render thread.
     */
    public void doProgress(float progress) {
    }

    public abstract void doDone();

    public abstract void doError(Exception error);

}
