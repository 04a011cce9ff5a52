/*
 * View key that returns a new UserListPageFactoryImpl, holding this key, each time a factory is
 * requested.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class UserListPageFactory extends ViewKey {
	
	public AbstractUserListPageFactory createPageFactory() {
		
		return new UserListPageFactoryImpl(this);
		
	}

  @Override
  public ViewFactory createFactory() {
    return createPageFactory();
  }

}
