/*
 * View key used as RankDetailBase.FACTORY; each createFactory call returns a new RankTableFactory
 * tied to this key.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RankDetailFactoryBase extends ViewKey {

	public RankFactoryBase create() {
		return new RankTableFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
