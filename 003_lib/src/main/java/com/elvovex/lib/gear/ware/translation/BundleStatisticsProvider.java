/*
 * Factory behind the bundle statistics key; create goes through createPanel, which builds a
 * BundleStatisticsPanel on the given view cache, so overriding createPanel swaps the statistics
 * view.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class BundleStatisticsProvider extends BundleStatisticsFactoryBase {

	@SuppressWarnings("unused")
	final BundleStatisticsFactory factory;
	
	BundleStatisticsProvider(BundleStatisticsFactory factory) {
		this.factory = factory;
	}
	
	// -- public methods --
	
	public BundleStatisticsBase createPanel(ViewCache cache) {
		return new BundleStatisticsPanel(cache);
	}
	
	// -- ViewFactory --
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}
	
}
