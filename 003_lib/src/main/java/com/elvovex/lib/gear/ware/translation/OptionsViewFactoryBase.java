package com.elvovex.lib.gear.ware.translation;

/**
 * Factories of this base are all keyed to OptionsPanel.TYPE; getKey is final.
 */
public abstract class OptionsViewFactoryBase implements com.elvovex.lib.ui.view.ViewFactory {
	
	@Override
	public final com.elvovex.lib.ui.view.ViewKey getKey() {
		return OptionsPanel.TYPE;
	}

}
