package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * Binds all statistics providers to the single BundleStatisticsBase.factory key.
 */
public abstract class BundleStatisticsFactoryBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return BundleStatisticsBase.factory;
	}
	
}
