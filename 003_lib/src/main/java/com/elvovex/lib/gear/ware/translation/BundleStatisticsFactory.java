/*
 * View key for bundle statistics; createFactory returns a new BundleStatisticsProvider, whose
 * final getKey returns BundleStatisticsBase.factory.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BundleStatisticsFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
	public BundleStatisticsFactoryBase createProvider() {
		return new BundleStatisticsProvider(this);
	}
	
}
