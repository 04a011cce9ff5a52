/*
 * View key for result pages; its factory is a PageViewFactory linked back to this key, and
 * ResultPageViewBase.factory holds the single instance.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;


final class PageViewProvider extends ViewKey {

	public PageViewProviderBase createProvider() {
		return new PageViewFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
