package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.view.AbstractView;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Always builds a new window view for the given cache.
 */
class RankViewBuilder extends RankViewProvider {

	final RankViewFactory factory;

	RankViewBuilder(RankViewFactory factory) {
		this.factory = factory;
	}

	public BaseRankView create(ViewCache cache) {
		return new RankWindow(cache);
	}

	@Override
	public AbstractView createView(ViewCache cache) {
		return create(cache);
	}

}
