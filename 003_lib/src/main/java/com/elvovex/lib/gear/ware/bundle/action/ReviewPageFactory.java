/*
 * View key for review pages; each createFactory call returns a new factory that builds
 * BundleAdminView instances.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ReviewPageFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return create();
	}

	public ReviewPageFactoryBase create() {
		return new ReviewPageFactoryImpl(this);
	}

}
