package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type whose factory builds rating list panels.
 */
class RankListFactory extends ViewType {

	public RankListProvider create() {
		return new RankListBuilder(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
