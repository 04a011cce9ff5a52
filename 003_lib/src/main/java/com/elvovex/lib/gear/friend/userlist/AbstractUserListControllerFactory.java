/*
 * Base for factories of the user-list controller view; the final getKey ties every subclass to
 * UserListController.FACTORY.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class AbstractUserListControllerFactory implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		
		return UserListController.FACTORY;
		
	}
	
}
