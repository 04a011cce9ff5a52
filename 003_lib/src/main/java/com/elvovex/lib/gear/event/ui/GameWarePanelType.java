package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of GameWarePanelBase; makes its default provider.
 */
class GameWarePanelType extends ViewKey {

	/**
	 * Each call makes a new provider.
	 */
	public WareGamePanelFactoryProvider createProvider() {
		return new GameWarePanelProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
