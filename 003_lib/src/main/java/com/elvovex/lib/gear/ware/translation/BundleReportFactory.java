package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type whose factory yields a BundleReportProvider.
 */
class BundleReportFactory extends ViewType {

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
	public BundleReportFactoryBase createProvider() {
		return new BundleReportProvider(this);
	}
	
}
