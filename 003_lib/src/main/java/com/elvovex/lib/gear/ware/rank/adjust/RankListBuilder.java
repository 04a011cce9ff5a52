package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.view.AbstractView;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Always builds a new list panel and ignores the cache.
 */
class RankListBuilder extends RankListProvider {

	final RankListFactory factory;

	RankListBuilder(RankListFactory factory) {
		this.factory = factory;
	}

	public RankListContent create(ViewCache cache) {
		return new RankListPanel();
	}

	@Override
	public AbstractView createView(ViewCache cache) {
		return create(cache);
	}

}
