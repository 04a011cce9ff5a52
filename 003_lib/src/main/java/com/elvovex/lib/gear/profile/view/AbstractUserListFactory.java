package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryProvider;

/**
 * Pins every subclass's key to UserListViewBase2.FACTORY.
 */
public abstract class AbstractUserListFactory implements ViewFactory {

	@Override
	public final ViewFactoryProvider getKey() {
		return UserListViewBase2.FACTORY;
	}
	
}
