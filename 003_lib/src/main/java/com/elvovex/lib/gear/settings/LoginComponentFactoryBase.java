package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factories of the main board share one key, LoginComponent.FACTORY.
 */
public abstract class LoginComponentFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return LoginComponent.FACTORY;
	}
}
