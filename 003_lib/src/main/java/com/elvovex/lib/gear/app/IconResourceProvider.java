package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.InputFieldProviderBase;
import com.elvovex.lib.app.clipboard.TextInputPanel2;
import com.elvovex.lib.app.clipboard.icon.IconResource;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the input field panel with the shared icon resource (the framework's own provider passes none). The host is kept but not read.
 */
class IconResourceProvider extends InputFieldProviderBase {

	final AppLoader host;
	final IconResource resource;

	IconResourceProvider(AppLoader host, IconResource resource) {
		this.host = host;
		this.resource = resource;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new TextInputPanel2(viewCache, resource);
	}

}
