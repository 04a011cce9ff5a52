package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Factory for creating a map panel.
 * @see MapPanel  
 */
class MapPanelTypeFactory extends ViewFactoryBase {
	
	final MapPanelType owner;
	
	MapPanelTypeFactory(MapPanelType owner) {
		this.owner = owner;
	}
	
	@Override
	public MapPanelBase2 create(ViewCache cache) {
		// Each call builds a new ModdedMapPanel for the given cache.
		return new ModdedMapPanel(cache);
	}

}
