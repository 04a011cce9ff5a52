/*
 * Once a game loads, builds a URI from the session's room handle, the profile owner and the game,
 * then shows it as status text on the owning view's context state.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.game.ui.GamesListViewListener;

class ShowPrivateCallback implements GamesListViewListener {
	final ShowPrivateAction owner;
	
	ShowPrivateCallback(ShowPrivateAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onLoaded(GameSession session, Profile profile, GameInfo info) {
		String s = Game.toUri(session.getMatchInfo().getRoomHandle(), profile.getOwner(), info.getGame());
		owner.owner.context.getState().showStatus(s);
	}
}
