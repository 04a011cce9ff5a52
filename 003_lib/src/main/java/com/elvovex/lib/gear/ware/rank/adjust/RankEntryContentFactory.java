package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type for entry content; its factory builds entry panels.
 */
class RankEntryContentFactory extends ViewType {

	public RankEntryContentProvider create() {
		return new RankEntryContentBuilder(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
