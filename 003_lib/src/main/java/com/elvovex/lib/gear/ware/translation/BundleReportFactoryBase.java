/*
 * Base for bundle report factories; the final getKey ties every subclass to the
 * BundleReportBase.factory key.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class BundleReportFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return BundleReportBase.factory;
	}
	
}
