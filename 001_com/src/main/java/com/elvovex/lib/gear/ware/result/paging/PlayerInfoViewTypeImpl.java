package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.ScreenContext;

/**
 * Default factory; every panel it creates is a PlayerInfoPanel.
 */
class PlayerInfoViewTypeImpl extends PlayerInfoViewFactory {

	final PlayerInfoViewType type;

	PlayerInfoViewTypeImpl(PlayerInfoViewType type) {
		this.type = type;
	}

	@Override
	public PlayerInfoView createPanel(ScreenContext parent) {
		return new PlayerInfoPanel(parent);
	}

}
