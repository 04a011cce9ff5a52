package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Sort filter: applies the filters again, which also sets the chosen sort order.
 */
class RefreshAction implements SelectionListener {

	final GameListPage owner;

	RefreshAction(GameListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect() {
		owner.applyFilters();
	}

}
