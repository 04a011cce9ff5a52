/*
 * View key whose createFactory returns a fresh RankPageBuilder each time, bound to this key.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RankPageFactory extends ViewKey {

	public RankPageProvider create() {
		return new RankPageBuilder(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
