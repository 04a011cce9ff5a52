/*
 * Each create call returns a new GameSetupView over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.GameSetupView;
import com.elvovex.lib.gear.game.ui.GameShareTypeBase;
import com.elvovex.lib.gear.product.editor.CoinIcons;

class ReplayFactory extends GameShareTypeBase {

	final AppLoader host;
	final CoinIcons coinIcons;
	
	ReplayFactory(AppLoader host, CoinIcons coinIcons) {
		this.host = host;
		this.coinIcons = coinIcons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// Every view shares the single CoinIcons instance stored by the constructor in a final
		// field.
		return new GameSetupView(viewCache, coinIcons);
	}
	
}
