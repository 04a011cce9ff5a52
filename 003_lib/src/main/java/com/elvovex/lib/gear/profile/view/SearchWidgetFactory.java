package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryRef;

/**
 * Key for the search widget; it creates a new provider on each call.
 */
class SearchWidgetFactory extends ViewFactoryRef {

	public SearchWidgetProviderBase createProvider() {
		return new SearchWidgetProvider(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}
	
}
