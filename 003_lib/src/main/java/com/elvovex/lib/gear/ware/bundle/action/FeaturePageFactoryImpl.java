/*
 * Builds a new FeatureAdminPage on every create call, making the admin page the concrete page
 * behind FeaturePageBase.FACTORY.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class FeaturePageFactoryImpl extends FeaturePageFactoryBase {

	final FeaturePageFactory factory;

	FeaturePageFactoryImpl(FeaturePageFactory factory) {
		this.factory = factory;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPage(cache);
	}
	
	/**
	 * Typed as FeaturePageBase, so direct callers get the page type without casting a ViewHandle.
	 */
	public FeaturePageBase createPage(ViewCache cache) {
		return new FeatureAdminPage(cache);
	}
	
}
