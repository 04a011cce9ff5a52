package com.elvovex.lib.gear.ware.translation;

/**
 * View host for the translation page; TYPE is the key its factories return.
 */
public abstract class TranslationViewType extends com.elvovex.lib.ui.view.ViewHost {

	public static final com.elvovex.lib.ui.view.ViewKey TYPE = new TranslationViewTypeProvider();

	
	protected TranslationViewType(com.elvovex.lib.ui.view.ViewCache cache) {
		super(cache);
	}
	
}
