/*
 * Creates link views for UserLinkPanelBase.FACTORY; type keeps the key that built this provider.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class UserLinkPanelProvider extends UserLinkPanelProviderBase {

	final UserLinkPanelType type;

	UserLinkPanelProvider(UserLinkPanelType type) {
		this.type = type;
	}
	
	/**
	 * Builds UserLinkPanelImpl with its no-argument constructor, which uses Environment.DEFAULT
	 * instead of the given cache.
	 */
	public UserLinkPanelBase createPanel(ViewCache cache) {
		return new UserLinkPanelImpl();
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}

}
