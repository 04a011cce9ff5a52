/*
 * Extends the map view contract unchanged; MapSelectionLayer passes one to its MapView as parent.
 */
package com.brineno.app.map.edit;

public interface MapLayerHost extends MapViewContract {
}
