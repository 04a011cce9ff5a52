package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * View type whose factory builds OfficialEventsDescriptor instances.
 */
class OfficialEventsFactory extends ViewType {

	public OfficialEventsProviderBase createProvider() {
		return new OfficialEventsDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
