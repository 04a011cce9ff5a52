/*
 * Extends Releasable with retain(), pairing counted acquisition with release().
 */
package com.elvovex.lib.boot.lifecycle;

public interface RefCounted extends Releasable
{
    public void retain();

    @Override
    public void release();
}
