package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base of the factories filed under SocialHandler.factory.
 */
public abstract class ProfileFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SocialHandler.factory;
	}

}
