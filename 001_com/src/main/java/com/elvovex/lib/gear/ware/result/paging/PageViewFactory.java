/*
 * Factory behind the ResultPageViewBase key: for each requested view it builds a new
 * ResultPageView on the given view cache, and that constructor creates all of the page's buttons
 * and panels.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PageViewFactory extends PageViewProviderBase {

	final PageViewProvider owner;

	PageViewFactory(PageViewProvider provider) {
		this.owner = provider;
	}

	public ResultPageViewBase createPanel(ViewCache context) {
		return new ResultPageView(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createPanel(context);
	}

}
