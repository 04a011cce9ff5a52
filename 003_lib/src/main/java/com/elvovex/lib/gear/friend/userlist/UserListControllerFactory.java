package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.base.ui.view.ViewDescriptor;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Descriptor whose factory is rebuilt on every getFactory call.
 */
class UserListControllerFactory extends ViewDescriptor {
	
	public AbstractUserListControllerFactory createFactory() {
		
		return new UserListControllerFactoryImpl(this);
		
	}

  @Override
  public ViewFactory getFactory() {
    return createFactory();
  }

}
