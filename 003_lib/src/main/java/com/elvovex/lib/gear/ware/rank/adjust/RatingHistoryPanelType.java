/*
 * Key type for the rating history panel, where each createFactory call returns a new
 * RatingHistoryPanelFactory bound to this key.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RatingHistoryPanelType extends ViewKey {
	
	public RatingHistoryPanelFactoryBase create() {
		return new RatingHistoryPanelFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
