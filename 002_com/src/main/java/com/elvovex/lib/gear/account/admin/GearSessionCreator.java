/*
 * Factory for session views: create returns createSession's result, a new GearSessionView built
 * with the given cache and null.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GearSessionCreator extends GearSessionSupplier {
	final GearSessionFactory factory;
	
	GearSessionCreator(GearSessionFactory factory) {
		this.factory = factory;
	}

	public GearSession createSession(ViewCache context) {
		return new GearSessionView(context, null);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createSession(context);
	}
  
}
