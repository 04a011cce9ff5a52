/*
 * View key whose factory method builds a new UserListControllerFactoryImpl on each call and passes
 * this key to it.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class UserListControllerFactory extends ViewKey {
	
	public AbstractUserListControllerFactory create() {
		
		return new UserListControllerFactoryImpl(this);
		
	}

  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
