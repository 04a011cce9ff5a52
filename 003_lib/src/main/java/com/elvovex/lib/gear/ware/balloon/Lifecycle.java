/*
 * Declares two callbacks, begin and end, for implementers to supply.
 */
package com.elvovex.lib.gear.ware.balloon;

public abstract interface Lifecycle {
    public abstract void begin();

    public abstract void end();
}
