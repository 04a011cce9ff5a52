package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Pins the key of every WareListPanelBase provider to WareListPanelBase.FACTORY.
 */
public abstract class WareListPanelFactoryProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return WareListPanelBase.FACTORY;
	}
}
