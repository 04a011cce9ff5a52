/*
 * Builds a new DefaultLoginController from the given view cache each time create is called, and
 * keeps the factory that made it in a field.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class LoginControllerProviderImpl extends LoginControllerProvider {
	
	final LoginControllerFactory factory;

	LoginControllerProviderImpl(LoginControllerFactory factory) {
		super();
		this.factory = factory;
	}
	
	public LoginController createController(ViewCache parameters) {
		return new DefaultLoginController(parameters);
	}

	@Override
	public ViewHandle create(ViewCache parameters) {
		return createController(parameters);
	}

}
