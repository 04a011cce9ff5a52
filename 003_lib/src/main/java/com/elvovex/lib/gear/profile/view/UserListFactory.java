/*
 * View key whose createFactory returns a new UserListFactoryImpl each call;
 * UserListViewBase2.FACTORY is an instance.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class UserListFactory extends ViewKey {

	public AbstractUserListFactory create() {
		return new UserListFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
