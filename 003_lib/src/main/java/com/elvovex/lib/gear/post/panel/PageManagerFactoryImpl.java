/*
 * Factory reached through PageManager.FACTORY that builds each requested container as a new
 * TabbedPageManager on the given view cache, so pages are shown as tabs.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PageManagerFactoryImpl extends WallViewBase {

	final PageManagerFactory factory;
	
	PageManagerFactoryImpl(PageManagerFactory pagemanagerfactory) {
		factory = pagemanagerfactory;
	}

	public PageManager createPageManager(ViewCache cache) {
		return new TabbedPageManager(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPageManager(cache);
	}

}
