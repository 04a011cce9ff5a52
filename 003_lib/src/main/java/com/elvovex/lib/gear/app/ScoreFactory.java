/*
 * Each create call returns a new WallPostPanel over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.post.panel.PostPanelProviderBase;
import com.elvovex.lib.gear.post.panel.WallPostPanel;
import com.elvovex.lib.gear.product.editor.CoinIcons;

class ScoreFactory extends PostPanelProviderBase {

	final AppLoader host;
	final CoinIcons coinIcons;
	
	ScoreFactory(AppLoader host, CoinIcons coinIcons) {
		this.host = host;
		this.coinIcons = coinIcons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// All panels built here receive the same CoinIcons instance captured by the constructor
		// and held in a final field.
		return new WallPostPanel(viewCache, coinIcons);
	}
	
}
