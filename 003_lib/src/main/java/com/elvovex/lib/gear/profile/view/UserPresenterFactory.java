/*
 * Builds row presenters for the descriptor.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class UserPresenterFactory extends UserPresenterFactoryBase {
	
	final UserPresenterDescriptor owner;
	
	UserPresenterFactory(UserPresenterDescriptor owner) {
		this.owner = owner;
	}

	/**
	 * The cache argument is not used; the presenter is built with Environment.DEFAULT.
	 */
	public UserPresenter createView(ViewCache cache) {
		return new DefaultUserPresenter();
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}
	
}
