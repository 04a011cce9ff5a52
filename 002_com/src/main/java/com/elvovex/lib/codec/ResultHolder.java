package com.elvovex.lib.codec;

import com.elvovex.lib.boot.host.util.schedule.Callback;

/**
 * Provides a value holder for callback usage which is normally used for asynchronous actions.
 * A Holder provides the value from the action as well as an exception. If the action was a success,
 * the value will be provided and the exception will be null. If the action failed, the exception
 * will be provided and the value will be null.
 */
public final class ResultHolder implements Callback {

    /** The value. */
    private Object value;

    /** Whether the value is ready yet or not. */
    private boolean ready;

    /** Any exception, or null. */
    private LocalizedException failure;

    /**
     * Starts empty: not ready, no value, no failure.
     */
    private ResultHolder() {
        reset();
    }

    /**
     * Creates an empty holder.
     */
    public static ResultHolder create() {
        return new ResultHolder();
    }

    /**
     * Resets the holder to the empty state.
     */
    public void reset() {
        value = null;
        ready = false;
        failure = null;
    }

    /**
     * The value. This call throws if the action failed or the value is not ready yet.
     */
    public synchronized Object get() throws LocalizedException {
        // Readiness is checked first, so a value set before completion is never returned.
        if (ready) {
            if (failure != null) {
                // The stored failure is rethrown as is, the same instance for every call.
                throw failure;
            } else {
                return value;
            }
        } else {
            throw new LocalizedException("Value not ready.");
        }
    }

    @Override
    public synchronized void accept(final float progress) {
        // nothing
    }

    @Override
    public synchronized void accept(final Object value) {
        // Only one result, value or failure, may arrive; a second one is a programming error.
        if (ready) {
            throw new RuntimeException("Coding error: value already obtained.");
        }
        // A null value still counts as ready and is returned as null.
        ready = true;
        this.value = value;
    }

    @Override
    public synchronized void accept(final LocalizedException failure) {
        if (ready) {
            throw new RuntimeException("Coding error: value already obtained.");
        }
        ready = true;
        this.failure = failure;
    }

}
