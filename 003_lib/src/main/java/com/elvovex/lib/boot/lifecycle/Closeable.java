/*
 * Single-method contract for objects that Closer can close quietly.
 */
package com.elvovex.lib.boot.lifecycle;

public interface Closeable
{
    public void close();
}
