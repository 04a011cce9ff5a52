/*
 * Base for view factories whose key is fixed, and final, as ProfileView.FACTORY.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class SearchFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ProfileView.FACTORY;
	}
	
}
