/*
 * Creates a ProfilePanel for a given ViewCache and keeps the key that produced it, while the base
 * class fixes getKey to ProfileControllerView.FACTORY.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class ProfileControllerProvider extends ProfileControllerProviderBase {

	ProfileControllerProvider(ProfileControllerFactory type) {
		this.type = type;
	}
	
	@Override
	public ProfileControllerView create(ViewCache context) {
		return new ProfilePanel(context);
	}
	
	final ProfileControllerFactory type;	
}
