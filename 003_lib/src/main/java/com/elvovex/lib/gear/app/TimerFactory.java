/*
 * Each create call returns a new BundleAdminView bound to the supplied view cache; the constructor
 * only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.ware.bundle.action.BundleAdminView;
import com.elvovex.lib.gear.ware.bundle.action.ReviewPageFactoryBase;

class TimerFactory extends ReviewPageFactoryBase {

	final AppLoader host;
	
	TimerFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new BundleAdminView(viewCache);
	}
	
}
