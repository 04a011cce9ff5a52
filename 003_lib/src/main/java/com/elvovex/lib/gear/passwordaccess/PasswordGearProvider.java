package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Final getKey ties every subclass to PasswordGear.FACTORY, so lookups by that key find it.
 */
public abstract class PasswordGearProvider implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return PasswordGear.FACTORY;
	}

}
