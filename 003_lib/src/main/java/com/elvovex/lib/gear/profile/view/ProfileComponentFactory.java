/*
 * Factory returned by ProfileComponentType.create; each create call builds a new WatchPanel, typed
 * as a ProfileComponent, on the given cache.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ProfileComponentFactory extends ProfileComponentDescriptor {

	final ProfileComponentType type; 
	
	ProfileComponentFactory(ProfileComponentType type) {
		this.type = type;
	}

	public ProfileComponent createView(ViewCache cache) {
		return new WatchPanel(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}
