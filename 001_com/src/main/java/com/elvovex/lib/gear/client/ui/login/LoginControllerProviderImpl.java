package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.mvp.Module;
import com.elvovex.lib.client.ui.mvp.Parameters;

/**
 * Every module it creates is a new DefaultLoginController.
 */
class LoginControllerProviderImpl extends LoginControllerProvider {
	
	final LoginControllerFactory factory;

	LoginControllerProviderImpl(LoginControllerFactory factory) {
		super();
		this.factory = factory;
	}
	
	public LoginController create(Parameters parameters) {
		return new DefaultLoginController(parameters);
	}

	@Override
	public Module createModule(Parameters parameters) {
		return create(parameters);
	}

}
