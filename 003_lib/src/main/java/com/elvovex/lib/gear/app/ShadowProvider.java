package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.DateTimePanel;
import com.elvovex.lib.app.clipboard.FileViewProvider;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new DateTimePanel on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class ShadowProvider extends FileViewProvider {

	final AppLoader host;

	ShadowProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new DateTimePanel(viewCache);
	}

}
