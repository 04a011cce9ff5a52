package com.elvovex.lib.boot.io.base;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Can receive callbacks to be run eventually.
 */
public interface CallbackQueue {

    /**
     * Queues the callback to be run at some later point.
     */
    void enqueue(Callback callback);

    /**
     * Once this returns true, RepeatCallback stops retrying and reporting.
     */
    boolean isDisposed();

}
