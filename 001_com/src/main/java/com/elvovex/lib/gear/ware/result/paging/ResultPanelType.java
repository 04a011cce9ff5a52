package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.PanelType;

/**
 * Panel type whose factory builds the default result panel.
 */
final class ResultPanelType extends PanelType {

	@Override
	public ResultPanelFactory createFactory() {
		return new ResultPanelTypeImpl(this);
	}

}
