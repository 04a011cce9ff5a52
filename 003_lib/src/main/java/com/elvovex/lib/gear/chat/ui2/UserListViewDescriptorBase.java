/*
 * Base factory whose key is always UserListViewBase.FACTORY; subclasses cannot change getKey.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class UserListViewDescriptorBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return UserListViewBase.FACTORY;
	}

}
