package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Pins the key of every GameWarePanelBase provider to GameWarePanelBase.FACTORY.
 */
public abstract class WareGamePanelFactoryProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return GameWarePanelBase.FACTORY;
	}
}
