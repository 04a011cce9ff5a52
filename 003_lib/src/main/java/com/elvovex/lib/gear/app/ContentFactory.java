/*
 * Each create call returns a new TranslationPage over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.product.editor.CoinIcons;
import com.elvovex.lib.gear.ware.translation.ViewFactoryBase2;
import com.elvovex.lib.gear.ware.translation.TranslationPage;

class ContentFactory extends ViewFactoryBase2 {

	final AppLoader host;
	final CoinIcons coinIcons;
	
	ContentFactory(AppLoader host, CoinIcons coinIcons) {
		this.host = host;
		this.coinIcons = coinIcons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// The one CoinIcons instance captured at construction is passed to every page, so all
		// pages built here share it.
		return new TranslationPage(viewCache, coinIcons);
	}
	
}
