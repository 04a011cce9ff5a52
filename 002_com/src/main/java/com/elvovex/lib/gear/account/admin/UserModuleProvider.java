package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.module.Component;
import com.elvovex.lib.base.ui.module.ModuleContext;

/**
 * Factory that builds user modules; the context argument is not used.
 */
class UserModuleProvider extends UserModuleFactoryBase {

	final UserModuleFactory factory;
	
	UserModuleProvider(UserModuleFactory f) {
        factory = f;
    }

	
	public UserModule createModule(ModuleContext c) {
		// Every call returns a new instance.
		return new UserModuleImpl();
	}

	@Override
	public Component createComponent(ModuleContext c) {
		return createModule(c);
	}
}
