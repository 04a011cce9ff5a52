/*
 * Key class of RankPanel.PANEL_TYPE; each createFactory call returns a new RankPanelFactory, which
 * builds ClanRankPanel views.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class RankPanelType extends ViewKey {

	public RankPanelProvider createProvider(){
		return new RankPanelFactory(this);
	}

	@Override
	public ViewFactory createFactory(){
		return createProvider();
	}
	
}
