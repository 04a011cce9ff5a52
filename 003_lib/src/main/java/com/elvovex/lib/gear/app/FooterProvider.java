package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.ware.translation.ItemListView;
import com.elvovex.lib.gear.ware.translation.ItemViewProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new ItemListView on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class FooterProvider extends ItemViewProviderBase {

	final AppLoader host;

	FooterProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ItemListView(viewCache);
	}

}
