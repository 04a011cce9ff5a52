/*
 * View key for feature pages; each createFactory call returns a new factory that builds
 * FeatureAdminPage instances.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class FeaturePageFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return create();
	}

	public FeaturePageFactoryBase create() {
		return new FeaturePageFactoryImpl(this);
	}

}
