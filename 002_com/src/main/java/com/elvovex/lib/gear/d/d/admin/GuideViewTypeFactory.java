/*
 * Factory that builds a new GuideView for each create call.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class GuideViewTypeFactory extends GuideViewFactoryBase {
	
	final GuideViewType factory;
	
	GuideViewTypeFactory(GuideViewType factory) {
		this.factory = factory;
	}
	
	/**
	 * The parent cache is not passed on, because the GuideView constructor always attaches the
	 * view to the default environment.
	 */
	public GuideViewBase createGuideView(ViewCache parent) {
		return new GuideView();
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return createGuideView(parent);
	}
		
}
