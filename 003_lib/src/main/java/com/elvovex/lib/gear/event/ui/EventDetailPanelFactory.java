/*
 * Key object for detail panels; each createFactory call returns a new descriptor that keeps this
 * key as its owner.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class EventDetailPanelFactory extends ViewKey {

	public EventDetailProviderBase createProvider() {
		return new EventDetailPanelDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
