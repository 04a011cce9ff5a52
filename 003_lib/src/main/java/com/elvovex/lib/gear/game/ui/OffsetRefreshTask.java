package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Clan filter: stores the chosen clan limit (Integer.MAX_VALUE for teaming) for slow or fast games, then filters again. Clan members default to teaming, so their choice is not stored.
 */
class OffsetRefreshTask implements SelectionListener {

	final GameListPage owner;
	final Session session;
	final boolean clanMember;
	final boolean slow;

	OffsetRefreshTask(GameListPage owner, Session session, boolean clanMember, boolean slow) {
		this.owner = owner;
		this.session = session;
		this.clanMember = clanMember;
		this.slow = slow;
	}

	@Override
	public void onSelect() {
		if (!clanMember) {
			// The last entry is teaming; every other index is stored as it is.
			int index = owner.clanFilter.getSelectedIndex();
			session.getCallback().setCountFor(slow, index == owner.clanFilter.getCount() - 1 ? Integer.MAX_VALUE : index);
		}
		owner.applyFilters();
	}

}
