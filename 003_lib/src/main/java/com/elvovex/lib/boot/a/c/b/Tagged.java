package com.elvovex.lib.boot.a.c.b;

/**
 * An audio input device (recorder) the platform offers.
 */
public interface Tagged {

}
