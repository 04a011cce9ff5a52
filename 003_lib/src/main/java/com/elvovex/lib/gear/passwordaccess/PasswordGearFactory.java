package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * View type that yields the provider that builds password gears.
 */
class PasswordGearFactory extends ViewType {

	public PasswordGearProvider create() {
		return new PasswordGearCreator(this);
	}

	@Override
	public ViewFactory createFactory() {
		// Returns the provider made by create, typed as a generic factory.
		return create();
	}

}
