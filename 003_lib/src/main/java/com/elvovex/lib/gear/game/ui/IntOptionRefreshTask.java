package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Speed filter: stores the chosen speed multiplier (-1 for any), then filters again.
 */
class IntOptionRefreshTask implements SelectionListener {

	final GameListPage owner;
	final Session session;
	final int[] multipliers;

	IntOptionRefreshTask(GameListPage owner, Session session, int[] multipliers) {
		this.owner = owner;
		this.session = session;
		this.multipliers = multipliers;
	}

	@Override
	public void onSelect() {
		// Index 0 is "Any Speed"; entry i + 1 is multipliers[i].
		int index = owner.speedFilter.getSelectedIndex();
		session.getCallback().setIndex(index > 0 ? multipliers[index - 1] : -1);
		owner.applyFilters();
	}

}
