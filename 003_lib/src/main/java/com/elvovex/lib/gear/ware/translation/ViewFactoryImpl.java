/*
 * Factory that builds a new ManageSubmissionsPage for the given view cache on each call. create
 * forwards to createView, which returns the narrower TranslationView type for callers inside this
 * package.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ViewFactoryImpl extends ViewFactoryBase {

	final TranslationViewKey factory;
	
	ViewFactoryImpl(TranslationViewKey factory) {
		this.factory = factory;
	}
	
	public TranslationView createView(ViewCache view) {
		return new ManageSubmissionsPage(view);
	}
	
	@Override
	public ViewHandle create(ViewCache view) {
		return this.createView(view);
	}
	
}
