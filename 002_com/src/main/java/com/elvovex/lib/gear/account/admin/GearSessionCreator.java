package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.store.gui.mvc.Context;
import com.elvovex.lib.store.gui.mvc.Controller;

/**
 * Builds a GearSessionView for a context; the view's second argument is always null here.
 */
class GearSessionCreator extends GearSessionSupplier {
	final GearSessionFactory factory;
	
	GearSessionCreator(GearSessionFactory factory) {
		this.factory = factory;
	}

	public GearSession createSession(Context context) {
		return new GearSessionView(context, null);
	}

	@Override
	public Controller create(Context context) {
		return createSession(context);
	}
  
}
