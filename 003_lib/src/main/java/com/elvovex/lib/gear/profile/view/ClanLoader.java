package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.game.ui.GamesListHolder;

/**
 * Watch button of the watch panel: lists the games that can be watched (all of them for accounts
 * allowed to see every game); a picked game is opened through ReportCallback.
 */
class ClanLoader extends HandleAdapter {

	final WatchPanel owner;

	ClanLoader(WatchPanel owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		GamesListHolder.create(new ReportCallback(this), this.owner.session, true);
	}

}
