/*
 * Serves the BaseRankView key with a RankWindow bound to the requesting cache; create returns it
 * from createView.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class RankViewBuilder extends RankViewProvider {

	final RankViewFactory factory;

	RankViewBuilder(RankViewFactory factory) {
		this.factory = factory;
	}

	public BaseRankView createView(ViewCache cache) {
		return new RankWindow(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}
