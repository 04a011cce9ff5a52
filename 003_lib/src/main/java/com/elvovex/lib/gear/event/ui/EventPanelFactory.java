package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * View type whose factory builds EventPanelDescriptor instances.
 */
class EventPanelFactory extends ViewType {

	public EventPanelProviderBase createProvider() {
		return new EventPanelDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
