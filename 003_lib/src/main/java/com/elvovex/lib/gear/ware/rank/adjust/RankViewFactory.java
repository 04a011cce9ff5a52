package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type for rank views; its factory builds window views.
 */
class RankViewFactory extends ViewType {

	public RankViewProvider create() {
		return new RankViewBuilder(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
