/*
 * View key whose createFactory returns a new MapPanelProvider holding this key.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewKey;

class MapPanelFactory extends ViewKey {

	@Override
	public MapPanelProviderBase createFactory() {
		return new MapPanelProvider(this);
	}

}
