package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Final getKey ties every subclass to PasswordGear.FACTORY, so lookups by that key find it.
 */
public abstract class PasswordGearProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return PasswordGear.FACTORY;
	}

}
