package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

// preference painter key
class PreferenceItemFactory extends ViewKey {
	/**
	 * Each call returns a new provider tied to this key.
	 */
	public PreferenceProvider createProvider() {
		return new PreferenceItemProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
