/*
 * Each create call returns a new ChatPanel2 over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.chat.ui.ChatPanel2;
import com.elvovex.lib.gear.chat.ui.ChatViewProviderBase;
import com.elvovex.lib.gear.product.editor.CoinIcons;

class ChartFactory extends ChatViewProviderBase {

	final AppLoader host;
	final CoinIcons coinIcons;
	
	ChartFactory(AppLoader host, CoinIcons coinIcons) {
		this.host = host;
		this.coinIcons = coinIcons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// All panels from this factory share the single CoinIcons instance captured at
		// construction.
		return new ChatPanel2(viewCache, coinIcons);
	}
	
}
