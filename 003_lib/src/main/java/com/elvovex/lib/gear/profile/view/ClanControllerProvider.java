package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Builds the clan membership view.
 */
class ClanControllerProvider implements ViewFactory {

	@Override
	public ViewKey getKey() {
		return ClanControllerBase.FACTORY;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new ClanMembershipPanel(cache);
	}

}
