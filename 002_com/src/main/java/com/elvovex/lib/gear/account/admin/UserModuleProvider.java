/*
 * Factory created by UserModuleFactory. create delegates to createModule, which builds a new
 * UserModuleImpl on each call and does not use the passed ViewCache.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class UserModuleProvider extends UserModuleFactoryBase {

	final UserModuleFactory factory;
	
	UserModuleProvider(UserModuleFactory f) {
        factory = f;
    }

	
	public UserModule createModule(ViewCache c) {
		return new UserModuleImpl();
	}

	@Override
	public ViewHandle create(ViewCache c) {
		return createModule(c);
	}
}
