/*
 * Forwards tiles picked on the map layer to the owning panel's listener as onSelect(province).
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.map.Province;
import com.brineno.app.map.edit.MapLayerHost;

class MapSelectionRelay implements MapLayerHost {

	final NationMapPanel owner;
	
	MapSelectionRelay(NationMapPanel panel) {
		this.owner = panel;
	}
	
	@Override
	public void onTileSelected(Province province) {
		this.owner.listener.onSelect(province);
	}
}
