/*
 * Serves the RankDisplayBase key with a new RankRowView, the view RankEntryPanel resolves for its
 * details.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class RankPageBuilder extends RankPageProvider {

	final RankPageFactory factory;

	RankPageBuilder(RankPageFactory factory) {
		this.factory = factory;
	}

	public RankDisplayBase createDisplay(ViewCache cache) {
		return new RankRowView();
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createDisplay(cache);
	}

}
