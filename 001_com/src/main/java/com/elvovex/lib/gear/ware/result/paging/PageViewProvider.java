package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.view.ViewFactory;
import com.elvovex.lib.ui.layout.view.ViewType;

/**
 * View type whose factories build ResultPageView.
 */
final class PageViewProvider extends ViewType {

	public PageViewProviderBase createProvider() {
		return new PageViewFactory(this);
	}

	@Override
	public ViewFactory newFactory() {
		return createProvider();
	}

}
