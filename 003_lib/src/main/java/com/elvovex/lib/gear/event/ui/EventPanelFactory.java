/*
 * Key object for event panels; each createFactory call returns a new descriptor that keeps this
 * key as its owner.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EventPanelFactory extends ViewKey {

	public EventPanelProviderBase createProvider() {
		return new EventPanelDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
