/*
 * View key for menu panels; each createFactory call returns a new MenuPanelFactory tied to this
 * key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class MenuPanelDescriptor extends ViewKey {

	public AbstractMenuPanelFactory newFactory() {
		return new MenuPanelFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newFactory();
	}
	
}
