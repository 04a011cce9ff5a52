package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.base.ui.module.ModuleFactory;
import com.elvovex.lib.base.ui.module.ModuleType;

/**
 * Module type whose factory creates ClanRankPanel instances.
 */
final class RankPanelType extends ModuleType {

	public RankPanelProvider createFactory(){
		return new RankPanelFactory(this);
	}

	@Override
	public ModuleFactory getFactory(){
		// A fresh factory is created on every call.
		return (ModuleFactory)createFactory();
	}
	
}
