package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.ScreenContext;

/**
 * Default factory; every panel it creates is a VictoryPanel.
 */
class VictoryViewTypeImpl extends VictoryViewFactory {

	final VictoryViewType type;

	VictoryViewTypeImpl(VictoryViewType type) {
		this.type = type;
	}

	@Override
	public VictoryView createPanel(ScreenContext parent) {
		return new VictoryPanel(parent);
	}

}
