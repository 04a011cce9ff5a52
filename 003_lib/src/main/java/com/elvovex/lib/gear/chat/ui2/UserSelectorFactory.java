/*
 * View key for the user selector; each createFactory call returns a new UserSelectorDescriptor
 * bound to this key.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class UserSelectorFactory extends ViewKey {

	public UserSelectorDescriptorBase createDescriptor() {
		return new UserSelectorDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createDescriptor();
	}
	
}
