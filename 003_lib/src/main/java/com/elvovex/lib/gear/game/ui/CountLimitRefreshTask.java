package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Turn limit filter: stores the chosen maximum turn (-1 for any) for slow or fast games, then filters again.
 */
class CountLimitRefreshTask implements SelectionListener {

	final GameListPage owner;
	final Session session;
	final boolean slow;

	CountLimitRefreshTask(GameListPage owner, Session session, boolean slow) {
		this.owner = owner;
		this.session = session;
		this.slow = slow;
	}

	@Override
	public void onSelect() {
		// Index 0 is "Any Turn #"; entry i + 1 is turn limit i.
		session.getCallback().setInterval(slow, owner.turnFilter.getSelectedIndex() - 1);
		owner.applyFilters();
	}

}
