package com.elvovex.lib.gear.settings;

/**
 * A factory definition whose getFactory returns a new implementation on each call.
 */
class AccountControllerFactory extends com.elvovex.lib.ui.view.ViewFactoryDefinition {
	
	public AccountControllerFactoryBase createController() {
		return new AccountControllerFactoryImpl(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory getFactory() {
		return createController();
	}
	
}
