/*
 * View key for the profile view; every createFactory call returns a new ProfileComponentFactory
 * bound to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ProfileComponentType extends ViewKey {

	public ProfileComponentDescriptor create() {
		return new ProfileComponentFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
