/*
 * Page factory keyed to UserListPage.FACTORY by its base class; each create call builds a new
 * UserListPageImpl on the default environment.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class UserListPageFactoryImpl extends AbstractUserListPageFactory {
	
	private final UserListPageFactory factory;
	
	UserListPageFactoryImpl(UserListPageFactory factory) {
		this.factory = factory;
	}
	
	public UserListPage createPage(ViewCache cache) {
		
		return new UserListPageImpl();
		
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPage(cache);
	}
	
}
