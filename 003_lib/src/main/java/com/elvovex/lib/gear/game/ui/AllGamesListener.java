/*
 * Receives the games list's load callback, closes the info view's button, then loads the game URI
 * built from the match room, the user's owner and the game.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

class AllGamesListener implements GamesListViewListener {
	
	final AllGamesAction action;
	
	AllGamesListener(AllGamesAction action) {
		this.action = action;
	}

	@Override
	public void onLoaded(GameSession match, Profile user, GameInfo game) {
		// The button is closed first, so the info view is gone before the new URL loads.
		action.owner.button.close();
		GameUrlLoader.loadUrl(Game.toUri(match.getMatchInfo().getRoom(), user.getOwner(), game.getGame()));
	}
	
}
