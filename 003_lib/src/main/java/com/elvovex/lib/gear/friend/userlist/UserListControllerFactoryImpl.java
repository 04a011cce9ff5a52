/*
 * Controller factory keyed to UserListController.FACTORY by its base class; each create call
 * returns a new ConnectionPanel as the controller.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class UserListControllerFactoryImpl extends AbstractUserListControllerFactory {
	
	private final UserListControllerFactory factory;
	
	UserListControllerFactoryImpl(UserListControllerFactory factory) {
		this.factory = factory;
	}
	
	public UserListController createController(ViewCache cache) {
		
		return new ConnectionPanel();
		
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		// Bridges the generic ViewFactory entry point to the typed createController.
		return createController(cache);
	}
	
}
