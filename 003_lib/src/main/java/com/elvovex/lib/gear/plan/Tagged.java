package com.elvovex.lib.gear.plan;

/** Marker interface. */
public interface Tagged {
}
