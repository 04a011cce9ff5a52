package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.proxy.DefaultView;
import com.elvovex.lib.gear.proxy.ViewFactoryBase;

/**
 * Builds a plain default view for each request; holds the host reference without using it.
 */
class ViewFactory extends ViewFactoryBase {

	final AppLoader host;
	
	ViewFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new DefaultView(viewCache);
	}
	
}
