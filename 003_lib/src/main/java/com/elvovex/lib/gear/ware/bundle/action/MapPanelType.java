/*
 * View key whose createFactory returns a new MapPanelTypeFactory bound to this key, producing
 * ModdedMapPanel instances.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class MapPanelType extends ViewKey {

	public ViewFactoryBase create() {
		return new MapPanelTypeFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
