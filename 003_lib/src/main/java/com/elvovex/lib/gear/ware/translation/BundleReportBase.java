/*
 * Abstract host view for a bundle report, tied to its view key through the static factory field;
 * subclasses implement generate to build the report from a language cache.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public abstract class BundleReportBase extends ViewHost {

	public static final ViewKey factory = new BundleReportFactory();
	
	protected BundleReportBase(ViewCache cache) {
		super(cache);
	}
	
	// -- public methods --
	
	public abstract void generate(LanguageCache cache);

}
