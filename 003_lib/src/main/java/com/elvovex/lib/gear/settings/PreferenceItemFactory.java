package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

// preference painter key
class PreferenceItemFactory extends ViewType {
	/**
	 * Each call returns a new provider tied to this key.
	 */
	public PreferenceProvider createProvider() {
		return new PreferenceItemProvider(this);
	}

	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}
}
