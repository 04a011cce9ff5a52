/*
 * Each create call returns a new ListPage bound to the supplied view cache; the constructor only
 * stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.profile.ui.ListFactoryBase;
import com.elvovex.lib.profile.ui.ListPage;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class MenuFactory extends ListFactoryBase {

	final AppLoader host;
	
	MenuFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ListPage(viewCache);
	}
	
}
