package com.elvovex.lib.boot.io.base;

/**
 * A callback handler for tasks that have no specific return value. Just an end progress (which can be ignored) and
 * not indicating success or not.
 */
public abstract class SimpleCallback {

    /**
     * The default callback that does nothing.
     */
    public static final SimpleCallback EMPTY = new NoopSimpleCallback();

    /**
     * Called with the current progress as float of 0<progress<=1.0f.
     */
    public void onProgress(float progress) {
    }

    /**
     * Called at the end whether the task succeeded or not.
     */
    public abstract void onDone();

}
