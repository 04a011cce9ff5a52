package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * View type whose factory builds EventDetailPanelDescriptor instances.
 */
class EventDetailPanelFactory extends ViewType {

	public EventDetailProviderBase createProvider() {
		return new EventDetailPanelDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
