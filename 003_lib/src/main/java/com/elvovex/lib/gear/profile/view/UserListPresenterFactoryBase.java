/*
 * Fixes the factory's key to UserListPresenterBase.descriptor. getKey is final, so subclasses keep
 * that key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class UserListPresenterFactoryBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return UserListPresenterBase.descriptor;
	}
	
}
