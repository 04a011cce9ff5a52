package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Creates PasswordPage as the concrete PasswordGear, passing the given view cache.
 */
class PasswordGearCreator extends PasswordGearProvider {

	final PasswordGearFactory factory;
	
	PasswordGearCreator(PasswordGearFactory factory) {
		this.factory = factory;
	}
	
	public PasswordGear createPage(ViewCache reference) {
		return new PasswordPage(reference);
	}

	@Override
	public ViewHandle create(ViewCache reference) {
		// Returns the page itself as the handle.
		return createPage(reference);
	}

}
