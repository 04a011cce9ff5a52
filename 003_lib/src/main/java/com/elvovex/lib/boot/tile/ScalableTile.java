package com.elvovex.lib.boot.tile;

/**
 * A tile source that is also a scale marker.
 */
public interface ScalableTile extends ScalableTileSource, ScaleMarker {

}
