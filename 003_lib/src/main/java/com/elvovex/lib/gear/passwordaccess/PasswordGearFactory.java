package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type that yields the provider that builds password gears.
 */
class PasswordGearFactory extends ViewKey {

	public PasswordGearProvider create() {
		return new PasswordGearCreator(this);
	}

	@Override
	public ViewFactory createFactory() {
		// Returns the provider made by create, typed as a generic factory.
		return create();
	}

}
