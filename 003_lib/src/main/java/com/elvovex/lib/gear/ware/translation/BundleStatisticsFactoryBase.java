/*
 * Base for bundle statistics factories; getKey is final, so each subclass reports the
 * BundleStatisticsBase.factory key.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class BundleStatisticsFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return BundleStatisticsBase.factory;
	}
	
}
