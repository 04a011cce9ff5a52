/*
 * Factory tied to PANEL_TYPE through RankPanelProvider; each create call builds a new
 * ClanRankPanel for the given context.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;


class RankPanelFactory extends RankPanelProvider {

	final RankPanelType owner;
	
	RankPanelFactory(RankPanelType owner){
		this.owner = owner;
	}
	
	public RankPanel createPanel(ViewCache context){
		return new ClanRankPanel(context);
	}

	@Override
	public ViewHandle create(ViewCache context){
		return createPanel(context);
	}
	
}
