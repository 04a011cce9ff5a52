/*
 * Factory that builds a new UserListView2 on the cache passed to each create call.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class UserListFactoryImpl extends AbstractUserListFactory {

	final UserListFactory factory;
	
	UserListFactoryImpl(UserListFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public UserListViewBase2 create(ViewCache cache) {
		return new UserListView2(cache);
	}

}
