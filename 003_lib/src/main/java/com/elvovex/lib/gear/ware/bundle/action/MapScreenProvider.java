/*
 * Provider for the map screen key; each create call builds a new BundleListPanel on the given view
 * cache.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;

class MapScreenProvider extends MapScreenProviderBase {

	final MapScreenFactory factory;

	MapScreenProvider(MapScreenFactory factory) {
		this.factory = factory;
	}

	@Override
	public MapScreenBase create(ViewCache cache) {
		return new BundleListPanel(cache);
	}

}
