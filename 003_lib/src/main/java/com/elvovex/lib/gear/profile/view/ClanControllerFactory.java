package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Shared view module descriptor factory of the clan membership view.
 */
class ClanControllerFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new ClanControllerProvider();
	}

}
