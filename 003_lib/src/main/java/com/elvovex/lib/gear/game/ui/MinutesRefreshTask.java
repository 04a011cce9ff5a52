package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Progress filter: stores the chosen progress in milliseconds (-1 for any), then filters again.
 */
class MinutesRefreshTask implements SelectionListener {

	final GameListPage owner;
	final Session session;

	MinutesRefreshTask(GameListPage owner, Session session) {
		this.owner = owner;
		this.session = session;
	}

	@Override
	public void onSelect() {
		// Index 0 is "Any Progress"; entry i + 1 is i minutes.
		int index = owner.progressFilter.getSelectedIndex();
		session.getCallback().setSize(index > 0 ? (index - 1) * 60000L : -1L);
		owner.applyFilters();
	}

}
