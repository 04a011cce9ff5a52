package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key whose default factory builds ProfilePage instances.
 */
class SocialHandlerKey extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		// Returns a new factory on every call.
		return new ProfilePageFactory();
	}

}
