/*
 * Ties every subclass factory to the key ProfilePageBase.FACTORY; the final getKey stops
 * subclasses from changing it.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProfilePageFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ProfilePageBase.FACTORY;
	}
	
}
