/*
 * Key object for official events panels; each createFactory call returns a new descriptor that
 * keeps this key as its owner.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class OfficialEventsFactory extends ViewKey {

	public OfficialEventsProviderBase createProvider() {
		return new OfficialEventsDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
