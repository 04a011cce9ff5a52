package com.elvovex.lib.gear.app;

import com.elvovex.lib.image.upload.ImageToolbar;
import com.elvovex.lib.image.upload.ImageToolbarProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new ImageToolbar on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class BadgeProvider extends ImageToolbarProviderBase {

	final AppLoader host;

	BadgeProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ImageToolbar(viewCache);
	}

}
