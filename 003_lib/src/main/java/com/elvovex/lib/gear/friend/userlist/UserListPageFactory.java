package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.base.ui.view.ViewDescriptor;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Descriptor whose factory is rebuilt on every getFactory call.
 */
class UserListPageFactory extends ViewDescriptor {
	
	public AbstractUserListPageFactory createPageFactory() {
		
		return new UserListPageFactoryImpl(this);
		
	}

  @Override
  public ViewFactory getFactory() {
    return createPageFactory();
  }

}
