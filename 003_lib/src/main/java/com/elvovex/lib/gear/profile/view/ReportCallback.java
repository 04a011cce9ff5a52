package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.ui.GamesListViewListener;
import com.elvovex.lib.gear.game.GameSession;

/**
 * When a game has loaded, opens its report in the browser through the session reached via
 * owner.owner.context.
 */
class ReportCallback implements GamesListViewListener {

	final ClanLoader owner;

	ReportCallback(ClanLoader owner) {
		this.owner = owner;
	}

	@Override public void onLoaded(GameSession session, Profile profile, GameInfo gameInfo) {
		// show game report...
		String url = Game.toUri(session.getMatchInfo().getId(), profile.getOwner(), gameInfo.getGame());
		owner.owner.context.getBrowser().open(url);
	}

}
