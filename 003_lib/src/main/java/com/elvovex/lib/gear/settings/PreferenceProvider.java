package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for providers registered under the preference key; getKey is final so subclasses cannot
 * change it.
 */
public abstract class PreferenceProvider implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return PreferenceItem.FACTORY;
	}

}
