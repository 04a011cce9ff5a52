/*
 * Factory behind the bundle report key; create delegates to createReport, which builds a
 * BundleReport through its no-argument constructor, and so on Environment.DEFAULT.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class BundleReportProvider extends BundleReportFactoryBase {

	@SuppressWarnings("unused")
	final BundleReportFactory factory;
	
	BundleReportProvider(BundleReportFactory factory) {
		this.factory = factory;
	}

	// -- public methods --
	
	public BundleReportBase createReport(ViewCache cache) {
		return new BundleReport();
	}
	
	// -- ViewFactory --
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createReport(cache);
	}
	
}
