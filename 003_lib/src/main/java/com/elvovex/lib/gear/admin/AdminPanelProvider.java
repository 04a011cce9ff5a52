/*
 * Provider for the admin panel key that returns a new AdminMenuPanel built from the given view
 * cache.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;

class AdminPanelProvider extends AdminPanelProviderBase {

	final AdminPanelFactory factory;
	
	/* package */ AdminPanelProvider(AdminPanelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public AdminPanel create(ViewCache cache) {
		return new AdminMenuPanel(cache);
	}

}
