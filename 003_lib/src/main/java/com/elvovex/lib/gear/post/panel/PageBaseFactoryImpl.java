/*
 * Factory reached through PageBase.FACTORY that builds each requested page view as a new
 * PostActionPanel on the given view cache.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PageBaseFactoryImpl extends PageTypeBase {

	final PageBaseFactory factory;
	
	PageBaseFactoryImpl(PageBaseFactory pagebasefactory) {
		factory = pagebasefactory;
	}

	public PageBase createPageBase(ViewCache cache) {
		return new PostActionPanel(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPageBase(cache);
	}

}
