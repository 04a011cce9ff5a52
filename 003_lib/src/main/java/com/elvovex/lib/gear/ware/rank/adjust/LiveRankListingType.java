/*
 * Key type for the live rank listing, where each createFactory call returns a new
 * LiveRankListingFactory bound to this key.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class LiveRankListingType extends ViewKey {

	public LiveRankListingFactoryBase create() {
		return new LiveRankListingFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
