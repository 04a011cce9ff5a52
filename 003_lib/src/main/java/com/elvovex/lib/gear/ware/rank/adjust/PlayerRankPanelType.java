package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type for RankPanelBase; each getFactory call builds a new factory.
 */
class PlayerRankPanelType extends ViewType {
	
	public PanelFactoryBase createFactory() {
		return new PlayerRankPanelFactory(this);
	}

	@Override
	public ViewFactory getFactory() {
		return createFactory();
	}

}
