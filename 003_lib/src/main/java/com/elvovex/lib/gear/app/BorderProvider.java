package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.DocumentViewProviderBase;
import com.elvovex.lib.app.clipboard.TextDocumentView;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new TextDocumentView on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class BorderProvider extends DocumentViewProviderBase {

	final AppLoader host;

	BorderProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new TextDocumentView(viewCache);
	}

}
