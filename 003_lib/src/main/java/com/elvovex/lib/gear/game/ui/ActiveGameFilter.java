package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Map filter: filters the list again for the chosen map (not stored in the settings).
 */
class ActiveGameFilter implements SelectionListener {

	final GameListPage owner;

	ActiveGameFilter(GameListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect() {
		owner.applyFilters();
	}

}
