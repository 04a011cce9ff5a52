package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.PanelType;

/**
 * Panel type whose factory builds the default victory panel.
 */
final class VictoryViewType extends PanelType {

	@Override
	public VictoryViewFactory createFactory() {
		return new VictoryViewTypeImpl(this);
	}

}
