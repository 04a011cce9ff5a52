package com.elvovex.lib.gear.settings;

/**
 * A factory definition whose createFactory returns a new implementation on each call.
 */
class AccountControllerFactory extends com.elvovex.lib.ui.view.ViewKey {
	
	public AccountControllerFactoryBase createController() {
		return new AccountControllerFactoryImpl(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory createFactory() {
		return createController();
	}
	
}
