/*
 * Creates the concrete erase-account view. create returns a new EraseAccountView built on the
 * given cache, and the inherited key ties it to EraseAccountBase.FACTORY.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EraseAccountViewFactory extends ViewFactoryBase2 {

	final EraseAccountBaseFactory factory;
	
	EraseAccountViewFactory(EraseAccountBaseFactory factory) {
		this.factory = factory;
	}
	
	public EraseAccountBase createView(ViewCache cache) {
		return new EraseAccountView(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}
	
}
