package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.PanelType;

/**
 * Panel type whose factory builds the default player info panel.
 */
final class PlayerInfoViewType extends PanelType {

	@Override
	public PlayerInfoViewFactory createFactory() {
		return new PlayerInfoViewTypeImpl(this);
	}

}
