package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type for the live listing; each getFactory call builds a new factory.
 */
class LiveRankListingType extends ViewType {

	public LiveRankListingFactoryBase createFactory() {
		return new LiveRankListingFactory(this);
	}

	@Override
	public ViewFactory getFactory() {
		return createFactory();
	}

}
