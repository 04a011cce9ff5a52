package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.view.AbstractView;
import com.elvovex.lib.ui.layout.view.ViewContext;

/**
 * Factory for ResultPageView; its type always comes from ResultPageViewBase.factory.
 */
class PageViewFactory extends PageViewProviderBase {

	final PageViewProvider owner;

	PageViewFactory(PageViewProvider provider) {
		this.owner = provider;
	}

	public ResultPageViewBase createPanel(ViewContext context) {
		return new ResultPageView(context);
	}

	@Override
	public AbstractView create(ViewContext context) {
		return createPanel(context);
	}

}
