/*
 * Each create call returns a new BundleBrowser bound to the supplied view cache; the constructor
 * only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.ware.bundle.action.BaseOverlayFactory;
import com.elvovex.lib.gear.ware.bundle.action.BundleBrowser;

class TreeFactory extends BaseOverlayFactory {

	final AppLoader host;
	
	TreeFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new BundleBrowser(viewCache);
	}
	
}
