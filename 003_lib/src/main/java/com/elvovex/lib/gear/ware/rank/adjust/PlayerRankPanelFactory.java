/*
 * Builds the view registered under RankPanelBase.TYPE: each create call returns a new
 * PlayerRankPanel built with the given resolver.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PlayerRankPanelFactory extends PanelFactoryBase {
	
	final PlayerRankPanelType factory;

	PlayerRankPanelFactory(PlayerRankPanelType factory) {
		this.factory = factory;
	}
	
	public RankPanelBase createPanel(ViewCache resolver) {
		return new PlayerRankPanel(resolver);
	}

	@Override
	public ViewHandle create(ViewCache resolver) {
		return createPanel(resolver);
	}
	
}
