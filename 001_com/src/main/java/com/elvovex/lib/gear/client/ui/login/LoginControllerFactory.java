/*
 * View key whose factory is a new LoginControllerProviderImpl on each createFactory call.
 */
package com.elvovex.lib.gear.client.ui.login;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class LoginControllerFactory extends ViewKey {

	public LoginControllerProvider create() {
		return new LoginControllerProviderImpl(this);
	}
	
	/**
	 * Creates a login controller provider.
	 */
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
