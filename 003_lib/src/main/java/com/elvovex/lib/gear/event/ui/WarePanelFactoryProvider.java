package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factories of the game editor panel share one key, WarePanel.FACTORY.
 */
public abstract class WarePanelFactoryProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return WarePanel.FACTORY;
	}
}
