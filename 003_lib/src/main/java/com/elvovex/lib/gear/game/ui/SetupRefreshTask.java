package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Setup filter: stores the chosen setup index for slow or fast games, then filters again.
 */
class SetupRefreshTask implements SelectionListener {

	final GameListPage owner;
	final Session session;
	final boolean slow;

	SetupRefreshTask(GameListPage owner, Session session, boolean slow) {
		this.owner = owner;
		this.session = session;
		this.slow = slow;
	}

	@Override
	public void onSelect() {
		session.getCallback().setOffsetFor(slow, owner.setupFilter.getSelectedIndex());
		owner.applyFilters();
	}

}
