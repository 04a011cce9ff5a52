package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.ui.GamesListViewListener;
import com.elvovex.lib.gear.game.GameSession;

/**
 * When a game has loaded, opens it through the session state (its link handler) of the watch
 * panel.
 */
class ReportCallback implements GamesListViewListener {

	final ClanLoader owner;

	ReportCallback(ClanLoader owner) {
		this.owner = owner;
	}

	@Override public void onLoaded(GameSession session, Profile profile, GameInfo gameInfo) {
		// show game report...
		String url = Game.toUri(session.getMatchInfo().getRoomHandle(), profile.getOwner(), gameInfo.getGame());
		owner.owner.session.getState().showStatus(url);
	}

}
