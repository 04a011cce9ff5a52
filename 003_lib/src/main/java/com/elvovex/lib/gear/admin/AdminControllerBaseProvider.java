/*
 * Provider for the admin controller key that builds a fresh AdminControllerFrame from the given
 * view cache on every create call.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;

class AdminControllerBaseProvider extends AdminControllerProviderBase {

	final AdminControllerBaseFactory factory;
	
	/* package */ AdminControllerBaseProvider(AdminControllerBaseFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public AdminControllerBase create(ViewCache cache) {
		return new AdminControllerFrame(cache);
	}

}
