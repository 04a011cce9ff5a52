/*
 * Key object for count panels; each createFactory call returns a new descriptor that keeps this
 * key as its owner.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class CountPanelFactory extends ViewKey {

	public CountPanelProviderBase createProvider() {
		return new CountPanelDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
