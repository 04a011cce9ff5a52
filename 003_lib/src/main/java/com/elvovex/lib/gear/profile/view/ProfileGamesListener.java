package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.game.ui.GamesListViewListener;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;

/**
 * Routes a game picked from the profile's games list to the session state as a URI built from the
 * match target, the profile owner and the game.
 */
class ProfileGamesListener implements GamesListViewListener {

	final ProfilePage owner;

	ProfileGamesListener(ProfilePage profilePage) {
		this.owner = profilePage;
	}

	@Override
	public void onLoaded(GameSession contender, Profile profile, GameInfo gameInfo) {
		String uri = Game.toUri(contender.getMatchInfo().getRoomHandle(), profile.getOwner(), gameInfo.getGame());
		this.owner.session.getState().showStatus(uri);
	}

}
