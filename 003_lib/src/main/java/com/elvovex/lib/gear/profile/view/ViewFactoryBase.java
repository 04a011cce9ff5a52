/*
 * Abstract view factory whose final getKey always returns UserRoster.FACTORY.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class ViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return UserRoster.FACTORY;
	}
	
}
