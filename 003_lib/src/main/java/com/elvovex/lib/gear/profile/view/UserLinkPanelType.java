package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * View type whose factory always builds a new user link provider.
 */
class UserLinkPanelType extends ViewType {

	public UserLinkPanelProviderBase createProvider() {
		return new UserLinkPanelProvider(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}

}
