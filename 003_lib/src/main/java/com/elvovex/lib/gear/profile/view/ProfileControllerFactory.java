/*
 * Key used as ProfileControllerView.FACTORY; createFactory yields a ProfileControllerProvider,
 * which builds ProfilePanel instances.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;

class ProfileControllerFactory extends ViewKey {

	@Override
	public ProfileControllerProviderBase createFactory() {
		return new ProfileControllerProvider(this);
	}
}
