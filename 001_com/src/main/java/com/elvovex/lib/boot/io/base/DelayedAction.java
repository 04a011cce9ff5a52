/*
 * Worker that waits for its delay and then runs once: with delay 500, tick(200) returns 500 so it
 * is ticked again later, and tick(500) runs and returns -1 so the pool drops it.
 */
package com.elvovex.lib.boot.io.base;

/**
 * An action that runs once after the given delay.
 */
public abstract class DelayedAction implements Action, Worker {

    private final long delay;

    protected DelayedAction() {
        this(0);
    }

    protected DelayedAction(long delay) {
        this.delay = delay;
    }

    @Override
    public final long tick(long timePassed) {
        if (delay > timePassed) {
            return delay;
        }
        run();
        return -1;
    }

    @Override
    public abstract void run();
}
