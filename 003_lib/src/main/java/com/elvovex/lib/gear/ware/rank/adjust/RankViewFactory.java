/*
 * View key behind BaseRankView.FACTORY; createFactory returns a fresh builder that makes
 * RankWindow instances.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RankViewFactory extends ViewKey {

	public RankViewProvider create() {
		return new RankViewBuilder(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
