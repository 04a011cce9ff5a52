package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.gui.view.ViewDescriptor;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Descriptor that hands out a new list-presenter factory on every getFactory call.
 */
class UserListPresenterDescriptor extends ViewDescriptor {

	public UserListPresenterFactoryBase createFactory() {
		return new UserListPresenterFactory(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		return createFactory();
	}
	
}
