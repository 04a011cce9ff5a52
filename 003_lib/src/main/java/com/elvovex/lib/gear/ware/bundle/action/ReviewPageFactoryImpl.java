/*
 * Builds a new BundleAdminView on every create call, making it the concrete page behind
 * ReviewPageBase.FACTORY.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ReviewPageFactoryImpl extends ReviewPageFactoryBase {

	final ReviewPageFactory factory;

	ReviewPageFactoryImpl(ReviewPageFactory factory) {
		this.factory = factory;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPage(cache);
	}
	
	/**
	 * Typed as ReviewPageBase, so direct callers get the page type without casting a ViewHandle.
	 */
	public ReviewPageBase createPage(ViewCache cache) {
		return new BundleAdminView(cache);
	}
	
}
