/*
 * View key whose createFactory returns a new MapScreenProvider holding this key.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewKey;

class MapScreenFactory extends ViewKey {

	@Override
	public MapScreenProviderBase createFactory() {
		return new MapScreenProvider(this);
	}

}
