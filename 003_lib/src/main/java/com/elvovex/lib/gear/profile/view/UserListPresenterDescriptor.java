/*
 * View key whose factory creates UserListPresenter instances. createFactory returns a new factory
 * on each call.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class UserListPresenterDescriptor extends ViewKey {

	public UserListPresenterFactoryBase create() {
		return new UserListPresenterFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
