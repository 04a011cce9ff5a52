package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Rated filter: stores the chosen index (rated/unrated) for slow or fast games, then filters again.
 */
class RatedRefreshTask implements SelectionListener {

	final GameListPage owner;
	final Session session;
	final boolean slow;

	RatedRefreshTask(GameListPage owner, Session session, boolean slow) {
		this.owner = owner;
		this.session = session;
		this.slow = slow;
	}

	@Override
	public void onSelect() {
		session.getCallback().setLimitFor(slow, owner.ratedFilter.getSelectedIndex());
		owner.applyFilters();
	}

}
