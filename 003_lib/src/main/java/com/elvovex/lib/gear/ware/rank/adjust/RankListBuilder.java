/*
 * Builds RankListPanel instances when the view system asks for the RankListContent key; create
 * returns the panel from createList.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class RankListBuilder extends RankListProvider {

	final RankListFactory factory;

	RankListBuilder(RankListFactory factory) {
		this.factory = factory;
	}

	public RankListContent createList(ViewCache cache) {
		return new RankListPanel();
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createList(cache);
	}

}
