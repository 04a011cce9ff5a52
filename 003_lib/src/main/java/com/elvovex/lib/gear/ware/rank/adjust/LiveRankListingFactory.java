/*
 * Builds the view registered under LiveRankListingBase.TYPE: each create call returns a new
 * LiveRankListing built with the given resolver, and the creating key is kept in a field.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class LiveRankListingFactory extends LiveRankListingFactoryBase {
	
	final LiveRankListingType factory;

	LiveRankListingFactory(LiveRankListingType factory) {
		this.factory = factory;
	}
	
	public LiveRankListingBase createPanel(ViewCache resolver) {
		return new LiveRankListing(resolver);
	}

	@Override
	public ViewHandle create(ViewCache resolver) {
		return createPanel(resolver);
	}
	
}
