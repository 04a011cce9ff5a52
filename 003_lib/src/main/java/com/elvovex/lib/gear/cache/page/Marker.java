package com.elvovex.lib.gear.cache.page;

/**
 * Marker interface; there is NO method defined in this interface.
 */
public interface Marker {

}
