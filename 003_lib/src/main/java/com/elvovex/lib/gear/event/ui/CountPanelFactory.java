package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.base.gui.view.ViewFactory;
import com.elvovex.lib.base.gui.view.ViewType;

/**
 * View type whose factory builds CountPanelDescriptor instances.
 */
class CountPanelFactory extends ViewType {

	public CountPanelProviderBase createProvider() {
		return new CountPanelDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
