package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.ScreenContext;

/**
 * Default factory; every panel it creates is a TextItemView.
 */
class ResultPanelTypeImpl extends ResultPanelFactory {

	final ResultPanelType type;

	ResultPanelTypeImpl(ResultPanelType type) {
		this.type = type;
	}

	@Override
	public ResultPanel createPanel(ScreenContext parent) {
		return new TextItemView(parent);
	}

}
