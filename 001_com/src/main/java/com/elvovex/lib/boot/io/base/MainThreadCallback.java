package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.core.BootSettings;

/**
 * The callback that will queue results in the render thread.
 */
public abstract class MainThreadCallback extends Callback {

    /**
     * Calls the do-methods directly on the render thread and queues them there otherwise. That
     * makes them run later, in queue order.
     */
    public final void onProgress(float progress) {
        if (BootSettings.AppContext.isRenderThread()) {
            // direct call
            doProgress(progress);
        }
        else {
            // queue a task for the render thread
            ProgressTask progressTask = new ProgressTask(this, progress);
            BootSettings.AppContext.runLater(progressTask);
        }
    }

    /**
     * Despite its name, the parameter holds the result.
     */
    public final void onResult (Object progress) {
        if (BootSettings.AppContext.isRenderThread()) {
            // direct call
            doResult(progress);
        }
        else {
            // queue a task for the render thread
            ResultTask progressTask = new ResultTask(this, progress);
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
            ErrorTask progressTask = new ErrorTask(this, error);
            BootSettings.AppContext.runLater(progressTask);
        }
    }

    /**
     * Does nothing unless overridden. It always runs on the render thread.
     */
    public void doProgress(float progress) {
    }

    /**
     * Always runs on the render thread.
     */
    public abstract void doResult(Object message);

    /**
     * Always runs on the render thread.
     */
    public abstract void doError(Exception error);

}
