/*
 * Creates the concrete search widget as a new SearchWidget on the given cache. Its key,
 * SearchWidgetBase.FACTORY, comes from SearchWidgetProviderBase.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class SearchWidgetProvider extends SearchWidgetProviderBase {

	final SearchWidgetFactory factory;
	
	SearchWidgetProvider(SearchWidgetFactory factory) {
		this.factory = factory;
	}
	
	public SearchWidgetBase createView(ViewCache cache) {
		return new SearchWidget(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}
	
}
