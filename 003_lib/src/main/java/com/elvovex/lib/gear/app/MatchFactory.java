/*
 * Each create call returns a new GameInfoPanel over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.GameDetailsFactoryBase;
import com.elvovex.lib.gear.game.ui.GameInfoPanel;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.product.editor.CoinIcons;

class MatchFactory extends GameDetailsFactoryBase {

	final AppLoader host;
	final IconSet iconSet;
	final CoinIcons coinIcons;
	
	MatchFactory(AppLoader host, IconSet iconSet, CoinIcons coinIcons) {
		this.host = host;
		this.iconSet = iconSet;
		this.coinIcons = coinIcons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// The IconSet and then the CoinIcons captured at construction are passed, in that order,
		// to every panel, so all panels share the same two instances.
		return new GameInfoPanel(viewCache, iconSet, coinIcons);
	}
	
}
