package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

public abstract class LiveRankListingFactoryBase implements ViewFactory {
	
	@Override
	public final ViewType getKey() {
		// Final, so all live listing factories share one key.
		return LiveRankListingBase.TYPE;
	}

}
