/*
 * Each create call returns a new BundleListPanel bound to the supplied view cache; the AppLoader
 * handed to the constructor is kept in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.ware.bundle.action.BundleListPanel;
import com.elvovex.lib.gear.ware.bundle.action.MapScreenProviderBase;

class FieldFactory extends MapScreenProviderBase {

	final AppLoader host;

	FieldFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new BundleListPanel(viewCache);
	}

}
