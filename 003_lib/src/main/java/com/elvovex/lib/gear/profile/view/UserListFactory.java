package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryProvider;

/**
 * Provider for UserListViewBase2; each lookup builds a new factory object.
 */
class UserListFactory extends ViewFactoryProvider {

	public AbstractUserListFactory createFactory() {
		return new UserListFactoryImpl(this);
	}

	@Override
	public ViewFactory getViewFactory() {
		return createFactory();
	}

}
