package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.mvp.ControllerFactory;
import com.elvovex.lib.client.ui.mvp.ControllerProvider;

/**
 * Creates providers that build DefaultLoginController instances.
 */
final class LoginControllerFactory extends ControllerFactory {

	public LoginControllerProvider create() {
		return new LoginControllerProviderImpl(this);
	}
	
	/**
	 * Creates a login controller provider.
	 */
	@Override
	public ControllerProvider createProvider() {
		return this.create();
	}

}
