package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type whose factory builds rank row views.
 */
class RankPageFactory extends ViewType {

	public RankPageProvider create() {
		return new RankPageBuilder(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
