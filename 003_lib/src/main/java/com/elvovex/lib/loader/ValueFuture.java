package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * A future is much like a container that can receive a signal of completion and
 * retrieve the result when available.
 */
public final class ValueFuture extends Callback {

    private Object value;
    
    private boolean ready;
    
    private Exception error;
    
    private ValueFuture() {
        // Starts unset; either succeed or fail must be called exactly once before get.
        reset();
    }
    
    /**
     * Creates an empty value that can be set once with the final value.
     * 
     * @return the new value
     */
    public static ValueFuture create() {
        return new ValueFuture();
    }
    
    /**
     * Clears and resets this future to an unset initial state.
     */
    public void reset() {
        this.value = null;
        this.ready = false;
        this.error = null;
    }

    /**
     * Returns the final value. Only call when the value is available.
     * A stored error is rethrown.
     * 
     * @return the value
     * @throws IoException if value isn't available (thrown undeclared)
     */
    public synchronized Object get() {
        // Calling before completion throws IoException though it is not declared.
        if (!ready) throw sneakyThrow(new IoException("Value not ready."));
        
        if (error != null) {
            // Stored error is rethrown as-is, checked or not.
            throw sneakyThrow(error);
        } else {
            return value;
        }
    }
    
    @Override
    public synchronized void succeed(Object value) {
        if (ready) {
            // A second completion, of either kind, is rejected; reset must be called first to
            // reuse.
            throw new RuntimeBootException("Coding error: value already obtained.");
        } else {
            ready = true;
            this.value = value;
        }
    }

    @Override
    public synchronized void fail(Exception ex) {
        if (ready) {
            throw new RuntimeBootException("Coding error: value already obtained.");
        } else {
            ready = true;
            this.error = ex;
        }
    }

    /**
     * Throws the given exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic cast erases at runtime, letting checked exceptions pass undeclared.
        throw (T) thrown;
    }

}
