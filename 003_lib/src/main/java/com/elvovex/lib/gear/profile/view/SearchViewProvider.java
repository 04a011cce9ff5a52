/*
 * Creates the concrete search view as a new SearchPanel. It is keyed through
 * SearchViewProviderBase to SearchViewBase.FACTORY.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class SearchViewProvider extends SearchViewProviderBase {

	final SearchViewFactory factory;
	
	SearchViewProvider(SearchViewFactory factory) {
		this.factory = factory;
	}
	
	public SearchViewBase createView(ViewCache cache) {
		return new SearchPanel();
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}
	
}
