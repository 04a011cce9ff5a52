package com.elvovex.lib.boot.bitmap;

/**
 * Marker interface.
 * 
 */
public interface Marker {
}
