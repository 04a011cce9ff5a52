package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Password filter: stores whether password games are listed for slow or fast games, then filters again.
 */
class FlagRefreshTask implements SelectionListener {

	final GameListPage owner;
	final Session session;
	final boolean slow;

	FlagRefreshTask(GameListPage owner, Session session, boolean slow) {
		this.owner = owner;
		this.session = session;
		this.slow = slow;
	}

	@Override
	public void onSelect() {
		// Index 1 is "with Password".
		session.getCallback().setEnabledFor(slow, owner.passwordFilter.getSelectedIndex() == 1);
		owner.applyFilters();
	}

}
