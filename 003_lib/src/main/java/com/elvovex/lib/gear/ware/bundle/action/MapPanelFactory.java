package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.core.ui.view.ViewFactoryProvider;

/**
 * Key and source of the provider that builds map panels.
 */
class MapPanelFactory extends ViewFactoryProvider {

	@Override
	public MapPanelProviderBase createProvider() {
		return new MapPanelProvider(this);
	}

}
