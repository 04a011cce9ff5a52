package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.GameContainerFactoryBase;
import com.elvovex.lib.gear.game.ui.GameRefundPanel;

/**
 * Returns a new game refund panel for each view cache; the host is stored without use.
 */
class ScrollFactory extends GameContainerFactoryBase {

	final AppLoader host;
	
	ScrollFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new GameRefundPanel(viewCache);
	}
	
}
