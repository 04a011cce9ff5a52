/*
 * Each create call returns a new FeaturedListPage bound to the supplied view cache; the
 * constructor only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.ware.bundle.action.BaseTimerFactory;
import com.elvovex.lib.gear.ware.bundle.action.FeaturedListPage;

class TextFactory extends BaseTimerFactory {

	final AppLoader host;
	
	TextFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new FeaturedListPage(viewCache);
	}
	
}
