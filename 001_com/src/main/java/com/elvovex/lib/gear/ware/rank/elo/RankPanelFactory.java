package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.base.ui.module.Module;
import com.elvovex.lib.base.ui.module.ModuleContext;

/**
 * Factory that always builds ClanRankPanel, whatever context is passed.
 */
class RankPanelFactory extends RankPanelProvider {

	final RankPanelType owner;
	
	RankPanelFactory(RankPanelType owner){
		this.owner = owner;
	}
	
	public RankPanel createPanel(ModuleContext context){
		return new ClanRankPanel(context);
	}

	@Override
	public Module create(ModuleContext context){
		return createPanel(context);
	}
	
}
