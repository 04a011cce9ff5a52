/*
 * Same steps as the private callback: Game.toUri combines the room handle, profile owner and game,
 * and the result is shown as status on the owning view's context state.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.game.ui.GamesListViewListener;

class ShowPublicCallback implements GamesListViewListener {
	final ShowPublicAction owner;
	
	ShowPublicCallback(ShowPublicAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onLoaded(GameSession session, Profile profile, GameInfo info) {
		String s = Game.toUri(session.getMatchInfo().getRoomHandle(), profile.getOwner(), info.getGame());
		owner.owner.context.getState().showStatus(s);
	}
}
