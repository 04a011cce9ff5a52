/*
 * View key behind RankListContent.FACTORY; createFactory returns a fresh builder making
 * RankListPanel instances.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RankListFactory extends ViewKey {

	public RankListProvider create() {
		return new RankListBuilder(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
