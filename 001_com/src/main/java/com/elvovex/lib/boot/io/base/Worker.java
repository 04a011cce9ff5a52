package com.elvovex.lib.boot.io.base;

/**
 * A task / job performed by a worker.
 */
public interface Worker {

    /**
     * Execute the next tick of this worker.
     * @param timePassed time passed since the worker started
     * @return time since the start in milliseconds at which the next tick should be executed or -1 if done and not wanted anymore
     */
    long tick(long timePassed);

}
