/*
 * View key that answers each factory request with a new UserLinkPanelProvider bound to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class UserLinkPanelType extends ViewKey {

	public UserLinkPanelProviderBase createProvider() {
		return new UserLinkPanelProvider(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
