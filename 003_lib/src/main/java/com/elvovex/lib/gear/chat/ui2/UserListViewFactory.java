/*
 * View key for the user list; each createFactory call returns a new UserListViewDescriptor bound
 * to this key.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class UserListViewFactory extends ViewKey {

	public UserListViewDescriptorBase createDescriptor() {
		return new UserListViewDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createDescriptor();
	}
	
}
