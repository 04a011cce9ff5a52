package com.elvovex.lib.boot.io.base;

/**
 * A callback handler for tasks that have no specific return value.
 */
public abstract class VoidCallback {

    /**
     * The default callback that only logs errors.
     */
    public static final VoidCallback EMPTY = new LoggingVoidCallback();

    /**
     * Called with the current progress as float of 0<progress<=1.0f.
     */
    public void onProgress(float progress) {
    }

    /**
     * Called once the task has finished successfully.
     */
    public abstract void onDone();

    /**
     * Called when the task has failed.
     */
    public abstract void onError(Exception error);

}
