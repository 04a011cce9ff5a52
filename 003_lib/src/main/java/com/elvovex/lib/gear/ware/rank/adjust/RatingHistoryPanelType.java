package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type for the rating history panel; each getFactory call builds a new factory.
 */
class RatingHistoryPanelType extends ViewType {
	
	public RatingHistoryPanelFactoryBase createFactory() {
		return new RatingHistoryPanelFactory(this);
	}

	@Override
	public ViewFactory getFactory() {
		return createFactory();
	}

}
