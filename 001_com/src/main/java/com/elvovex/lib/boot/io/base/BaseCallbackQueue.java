package com.elvovex.lib.boot.io.base;

/**
 * Can receive callbacks to be run eventually.
 */
public abstract class BaseCallbackQueue implements CallbackQueue {

    /**
     * Never set to true in this class itself.
     */
    private boolean disposed;

    protected BaseCallbackQueue() {
        this.disposed = false;
    }

    public boolean isDisposed() {
        return disposed;
    }

}
