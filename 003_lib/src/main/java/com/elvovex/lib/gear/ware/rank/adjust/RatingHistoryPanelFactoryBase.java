package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

public abstract class RatingHistoryPanelFactoryBase implements ViewFactory {
	
	@Override
	public final ViewType getKey() {
		// Final, so all rating history factories share one key.
		return RatingHistoryPanelBase.TYPE;
	}

}
