/*
 * Each create call returns a new ProfilePage bound to the supplied view cache; the AppLoader
 * passed in is held in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.profile.view.ProfileFactoryBase;
import com.elvovex.lib.gear.profile.view.ProfilePage;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ButtonFactory extends ProfileFactoryBase {

	final AppLoader host;
	
	ButtonFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ProfilePage(viewCache);
	}
	
}
