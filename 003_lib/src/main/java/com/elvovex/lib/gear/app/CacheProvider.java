package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.ContainerView;
import com.elvovex.lib.app.clipboard.SelectFieldProviderBase;
import com.elvovex.lib.app.clipboard.icon.IconSheet;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the directory container view with the shared icon sheet. The host is kept but not read.
 */
class CacheProvider extends SelectFieldProviderBase {

	final AppLoader host;
	final IconSheet iconSheet;

	CacheProvider(AppLoader host, IconSheet iconSheet) {
		this.host = host;
		this.iconSheet = iconSheet;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ContainerView(viewCache, iconSheet);
	}

}
