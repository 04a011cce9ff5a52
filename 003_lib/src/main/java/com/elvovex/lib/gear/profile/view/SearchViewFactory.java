/*
 * Key for the search view; every createFactory call returns a new SearchViewProvider.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class SearchViewFactory extends ViewKey {

	public SearchViewProviderBase createView() {
		return new SearchViewProvider(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createView();
	}
	
}
