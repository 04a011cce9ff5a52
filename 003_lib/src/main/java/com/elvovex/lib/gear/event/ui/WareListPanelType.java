package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of WareListPanelBase; makes its default provider.
 */
class WareListPanelType extends ViewKey {

	/**
	 * Each call makes a new provider.
	 */
	public WareListPanelFactoryProvider createProvider() {
		return new WareListPanelProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
