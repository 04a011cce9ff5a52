package com.brineno.app.map.edit;

/**
 * A map view contract.
 */
public interface MapViewContract extends TileSelectionListener {
}
