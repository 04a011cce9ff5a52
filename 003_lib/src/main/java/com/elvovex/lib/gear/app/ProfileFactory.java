/*
 * Each create call returns a new ReportScreen over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.Icons;
import com.elvovex.lib.gear.game.ui.ReportScreen;
import com.elvovex.lib.gear.game.ui.ReportScreenProviderBase;

class ProfileFactory extends ReportScreenProviderBase {

	final AppLoader host;
	final Icons icons;
	
	ProfileFactory(AppLoader host, Icons icons) {
		this.host = host;
		this.icons = icons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// All screens share the one Icons instance fixed in the constructor, since the same final
		// field is passed on each call.
		return new ReportScreen(viewCache, icons);
	}
	
}
