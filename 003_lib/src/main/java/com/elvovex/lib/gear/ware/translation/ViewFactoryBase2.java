package com.elvovex.lib.gear.ware.translation;

/**
 * Factories of this base are all keyed to TranslationViewType.TYPE; getKey is final.
 */
public abstract class ViewFactoryBase2 implements com.elvovex.lib.ui.view.ViewFactory {
	
	@Override
	public final com.elvovex.lib.ui.view.ViewKey getKey() {
		return TranslationViewType.TYPE;
	}

}
