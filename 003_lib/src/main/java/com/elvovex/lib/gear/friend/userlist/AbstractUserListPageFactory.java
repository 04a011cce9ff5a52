/*
 * Base for user-list page factories; the final getKey ties every subclass to the key
 * UserListPage.FACTORY.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class AbstractUserListPageFactory implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		
		return UserListPage.FACTORY;
		
	}
	
}
