package com.elvovex.lib.gear.ware.text.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base factory for the panels.
 */
public abstract class PanelFactoryBase implements ViewFactory {

	public PanelFactoryBase() {
		// nothing to do
	}
	
	@Override
	public final ViewKey getKey() {
		// Final, so every panel factory uses the same PanelBase.FACTORY key.
		return PanelBase.FACTORY;
	}
	
}
