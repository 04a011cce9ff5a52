package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default factory of SocialHandler.factory: a new profile page for each view cache.
 */
class ProfilePageFactory extends ProfileFactoryBase {

	@Override
	public ViewHandle create(ViewCache cache) {
		return new ProfilePage(cache);
	}

}
