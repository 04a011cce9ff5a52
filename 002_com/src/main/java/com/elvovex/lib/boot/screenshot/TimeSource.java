package com.elvovex.lib.boot.screenshot;

/**
 * A current/absolute time.
 */
public interface TimeSource {

    /**
     * Returns the number of seconds.
     */
    double getSeconds();

    /**
     * Returns the number of milliseconds.
     */
    long getMillis();
}
