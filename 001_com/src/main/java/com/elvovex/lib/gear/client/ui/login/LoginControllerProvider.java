package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.mvp.ControllerFactory;
import com.elvovex.lib.client.ui.mvp.ControllerProvider;

/**
 * Every provider reports the shared LoginController.FACTORY.
 */
public abstract class LoginControllerProvider implements ControllerProvider {

	@Override
	public final ControllerFactory getFactory() {
		return LoginController.FACTORY;
	}
	
}
