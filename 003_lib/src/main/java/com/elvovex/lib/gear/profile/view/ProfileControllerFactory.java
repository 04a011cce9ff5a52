package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose factory builds the profile view provider.
 */
class ProfileControllerFactory extends ViewType {

	@Override
	public ProfileControllerProviderBase newFactory() {
		return new ProfileControllerProvider(this);
	}
}
