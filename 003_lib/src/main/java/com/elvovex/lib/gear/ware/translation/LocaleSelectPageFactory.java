/*
 * Factory registered under the locale page key that builds a LocaleSelectPage for a given view
 * cache; create simply returns newPage's result.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class LocaleSelectPageFactory extends AbstractLocalePageProvider {

	final LocalePageFactory factory;

	LocaleSelectPageFactory(LocalePageFactory factory) {
		this.factory = factory;
	}

	public LocalePage newPage(ViewCache cache) {
    	return new LocaleSelectPage(cache);
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return newPage(cache);
	}
	
}
