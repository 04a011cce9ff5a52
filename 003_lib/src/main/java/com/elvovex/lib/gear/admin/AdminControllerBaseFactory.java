/*
 * View key whose factory is an AdminControllerBaseProvider bound to this key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewKey;

class AdminControllerBaseFactory extends ViewKey {
	
	@Override
	public AdminControllerProviderBase createFactory() {
		return new AdminControllerBaseProvider(this);
	}
	
}
