/*
 * Factory that AccountControllerFactory creates. Each create call builds a new LoginPage for the
 * given view cache and returns it as both the controller and the view handle.
 */
package com.elvovex.lib.gear.settings;

class AccountControllerFactoryImpl extends AccountControllerFactoryBase {
	
	final AccountControllerFactory factory;
	
	AccountControllerFactoryImpl(AccountControllerFactory factory) {
		this.factory = factory;
	}
	
	public AccountController createController(com.elvovex.lib.ui.view.ViewCache viewCache) {
		return new LoginPage(viewCache);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewHandle create(com.elvovex.lib.ui.view.ViewCache viewCache) {
		return createController(viewCache);
	}
	
}
