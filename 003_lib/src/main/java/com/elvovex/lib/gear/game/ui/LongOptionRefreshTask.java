package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Duration filter: stores the chosen turn duration (-1 for any) for slow or fast games, then filters again.
 */
class LongOptionRefreshTask implements SelectionListener {

	final GameListPage owner;
	final Session session;
	final boolean slow;
	final long[] timeSteps;

	LongOptionRefreshTask(GameListPage owner, Session session, boolean slow, long[] timeSteps) {
		this.owner = owner;
		this.session = session;
		this.slow = slow;
		this.timeSteps = timeSteps;
	}

	@Override
	public void onSelect() {
		// Index 0 is "Any Duration"; entry i + 1 is timeSteps[i].
		int index = owner.durationFilter.getSelectedIndex();
		session.getCallback().setDelay(slow, index > 0 ? timeSteps[index - 1] : -1);
		owner.applyFilters();
	}

}
