/*
 * Key for the search widget; every createFactory call returns a new SearchWidgetProvider bound to
 * this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class SearchWidgetFactory extends ViewKey {

	public SearchWidgetProviderBase createProvider() {
		return new SearchWidgetProvider(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
