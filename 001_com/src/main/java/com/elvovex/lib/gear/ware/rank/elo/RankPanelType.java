package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Module type whose factory creates ClanRankPanel instances.
 */
final class RankPanelType extends ViewHost {

	public RankPanelProvider createFactory(){
		return new RankPanelFactory(this);
	}

	@Override
	public Parent getFactory(){
		// A fresh factory is created on every call.
		return (Parent)createFactory();
	}
	
}
