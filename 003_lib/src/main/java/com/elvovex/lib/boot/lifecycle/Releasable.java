package com.elvovex.lib.boot.lifecycle;

/**
 * When working with large resources it may sometimes be necessary to release
 * them explicitly immediately as the garbage collector has not reclaimed them fast enough.
 */
public interface Releasable
{
    /**
     * Release resources immediately.
     */
    public void release();
}
