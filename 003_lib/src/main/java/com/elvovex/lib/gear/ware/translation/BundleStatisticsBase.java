/*
 * Abstract painter for bundle statistics, tied to its view key through the static factory field;
 * subclasses implement refresh to take a new language cache.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public abstract class BundleStatisticsBase extends Painter {

	public static final ViewKey factory = new BundleStatisticsFactory();
	

	protected BundleStatisticsBase(ViewCache cache) {
		super(cache);
	}

	// -- public methods --
	
	public abstract void refresh(LanguageCache cache);
	
}
