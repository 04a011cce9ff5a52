/*
 * Single-method interface for something that can be applied.
 */
package com.elvovex.lib.gear.ware.balloon;

public abstract interface Applicable {
    public abstract void apply();
}
