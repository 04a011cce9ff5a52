/*
 * Provider for the map panel key; each create call builds a new PendingMapsPanel on the given view
 * cache.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;

class MapPanelProvider extends MapPanelProviderBase {

	final MapPanelFactory factory;

	MapPanelProvider(MapPanelFactory factory) {
		this.factory = factory;
	}

	@Override
	public MapPanelBase create(ViewCache ui) {
		return new PendingMapsPanel(ui);
	}

}
