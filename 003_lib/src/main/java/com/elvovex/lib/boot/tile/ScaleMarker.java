package com.elvovex.lib.boot.tile;

/**
 * To be implemented to mark for scale functionality.
 */
public interface ScaleMarker extends ScaleSettings {

}
