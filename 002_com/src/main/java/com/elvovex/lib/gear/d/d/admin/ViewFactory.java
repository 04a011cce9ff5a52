/*
 * Factory that returns a new ViewImpl, built with the given parent cache, for each create call.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ViewFactory extends ViewFactoryBase {

	final ViewType owner;
	
	ViewFactory(ViewType owner) {
		this.owner = owner;
	}
	
	public View createView(ViewCache parent) {
		return new ViewImpl(parent);
	}
	
	@Override
	public ViewHandle create(ViewCache parent) {
		return createView(parent);
	}
	
}
