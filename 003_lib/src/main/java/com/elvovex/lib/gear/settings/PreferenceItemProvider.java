package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

// Preference view provider
class PreferenceItemProvider extends PreferenceProvider {
	final PreferenceItemFactory factory;
	
	PreferenceItemProvider(PreferenceItemFactory factory) {
		this.factory = factory;
	}

	/**
	 * The context argument is not passed on; the language view is always built with its own
	 * defaults.
	 */
	public PreferenceItem createItem(ViewCache context) {
		return new LanguageSettings();
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createItem(context);
	}
}
