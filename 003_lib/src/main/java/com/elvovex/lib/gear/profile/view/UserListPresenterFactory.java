/*
 * Builds the list presenter for the descriptor.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class UserListPresenterFactory extends UserListPresenterFactoryBase {
	
	final UserListPresenterDescriptor owner;
	
	UserListPresenterFactory(UserListPresenterDescriptor owner) {
		this.owner = owner;
	}

	/**
	 * The cache argument is not passed on, because the no-argument constructor uses
	 * Environment.DEFAULT.
	 */
	public UserListPresenterBase createView(ViewCache cache) {
		return new UserListPresenter();
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}
	
}
