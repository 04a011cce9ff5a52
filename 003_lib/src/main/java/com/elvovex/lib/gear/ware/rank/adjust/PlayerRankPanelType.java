/*
 * Key type for the player rank panel, where each createFactory call returns a new
 * PlayerRankPanelFactory bound to this key.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PlayerRankPanelType extends ViewKey {
	
	public PanelFactoryBase create() {
		return new PlayerRankPanelFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
