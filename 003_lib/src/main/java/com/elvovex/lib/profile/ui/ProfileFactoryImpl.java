/*
 * Builds ProfilePage views for ProfileFactory, passing the ViewCache given to create on to the
 * page's constructor.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ProfileFactoryImpl extends ProfileFactoryBase {

	final ProfileFactory factory;

	ProfileFactoryImpl(ProfileFactory factory) {
		this.factory = factory;
	}

	public BaseView createView(ViewCache helper) {
		return new ProfilePage(helper);
	}

	@Override
	public ViewHandle create(ViewCache helper) {
		return createView(helper);
	}

}
