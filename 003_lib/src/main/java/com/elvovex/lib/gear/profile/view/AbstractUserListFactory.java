/*
 * View factory base that always reports UserListViewBase2.FACTORY as its key, so subclasses only
 * supply the view instance.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractUserListFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return UserListViewBase2.FACTORY;
	}
	
}
