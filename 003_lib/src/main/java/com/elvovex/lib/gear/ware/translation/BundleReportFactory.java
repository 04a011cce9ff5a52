/*
 * View key for bundle reports whose factory is a new BundleReportProvider that reports
 * BundleReportBase.factory as its key.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BundleReportFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
	public BundleReportFactoryBase createProvider() {
		return new BundleReportProvider(this);
	}
	
}
