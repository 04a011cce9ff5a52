package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.core.ui.view.ViewFactoryProvider;

/**
 * Key and source of the provider that builds map screens.
 */
class MapScreenFactory extends ViewFactoryProvider {

	@Override
	public MapScreenProviderBase createProvider() {
		return new MapScreenProvider(this);
	}

}
