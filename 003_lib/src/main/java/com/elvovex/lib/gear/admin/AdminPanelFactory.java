/*
 * View key whose factory is an AdminPanelProvider bound to this key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewKey;

class AdminPanelFactory extends ViewKey {
	
	@Override
	public AdminPanelProviderBase createFactory() {
		return new AdminPanelProvider(this);
	}
	
}
