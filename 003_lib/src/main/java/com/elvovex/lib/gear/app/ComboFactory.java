/*
 * Each create call returns a new BundleDownloadView bound to the supplied view cache; the
 * AppLoader from the constructor is kept in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.ware.bundle.action.BundleActionProvider;
import com.elvovex.lib.gear.ware.bundle.action.BundleDownloadView;

class ComboFactory extends BundleActionProvider {

	final AppLoader host;
	
	ComboFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new BundleDownloadView(viewCache);
	}
	
}
