/*
 * Each create call returns a new DownloadRequiredView bound to the supplied view cache; the
 * AppLoader from the constructor is kept in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.ware.bundle.action.DownloadRequiredProvider;
import com.elvovex.lib.gear.ware.bundle.action.DownloadRequiredView;

class CheckFactory extends DownloadRequiredProvider {

	final AppLoader host;
	
	CheckFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new DownloadRequiredView(viewCache);
	}
	
}
