package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Builds the role permissions view.
 */
class PermissionsPageProvider implements ViewFactory {

	@Override
	public ViewKey getKey() {
		return PermissionsPageBase.FACTORY;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new PermissionsPage(cache);
	}

}
