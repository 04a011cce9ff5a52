/*
 * Base for search widget factories; its key is fixed, and final, as SearchWidgetBase.FACTORY.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class SearchWidgetProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SearchWidgetBase.FACTORY;
	}
	
}
