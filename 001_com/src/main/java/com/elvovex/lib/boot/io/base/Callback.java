package com.elvovex.lib.boot.io.base;

/**
 * A callback handler receiving the progress, result, and error of a running task.
 */
public abstract class Callback {

    /**
     * Shared default for callers that ignore the result; errors only reach the debug log.
     */
    public static final Callback EMPTY = new LoggingCallback();

    /**
     * Called with the current progress as float of 0&lt;progress&lt;=1.0f.
     * </br></br>
     * NOTE: When nesting and/or using multiple callbacks, {@link #onProgress(float)} may not be called.
     * @param progress the current progress
     */
    public void onProgress(float progress) {
    }

    /**
     * Receives the task's result once it has completed.
     */
    public abstract void onResult(Object message);

    /**
     * Receives the error that ended the task.
     */
    public abstract void onError(Exception error);

}
