/*
 * Reference-counted object that also accepts an Atlas through handle().
 */
package com.elvovex.lib.boot.lifecycle;

import com.elvovex.lib.boot.atlas.Atlas;

public interface RefCountedTarget extends RefCounted
{
    public void handle(Atlas atlas);
}
