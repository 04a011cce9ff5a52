package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * Search field: filters the list again on every typed or pressed key.
 */
class RefreshTimerTask extends KeyActionAdapter {

	final GameListPage owner;

	RefreshTimerTask(GameListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onTrigger() {
		owner.applyFilters();
	}

}
