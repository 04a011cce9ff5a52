/*
 * Default player info factory: each create call returns a new PlayerInfoPanel attached to the
 * given parent cache.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewCache;


class PlayerInfoViewTypeImpl extends PlayerInfoViewFactory {

	final PlayerInfoViewType type;

	PlayerInfoViewTypeImpl(PlayerInfoViewType type) {
		this.type = type;
	}

	@Override
	public PlayerInfoView create(ViewCache parent) {
		return new PlayerInfoPanel(parent);
	}

}
