/*
 * Room enter handler that first runs the panel's listener action and only then loads the game URI.
 * That URI is built from three parts: the session's room handle, the profile owner and the room's
 * game.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.game.ui.GameUrlLoader;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.room.editor.RoomEnterHandler;

class ConnectListener implements RoomEnterHandler {

	final ConnectAction action; 
	
	/* package */ ConnectListener(final ConnectAction action) {
		this.action = action;
	}
	
	@Override
	public void onEnterRoom(final GameSession session, final Profile profile, final GameInfo room) {
		action.controller.listener.execute();
		// dispatch the URI
		GameUrlLoader.loadUrl(Game.toUri(session.getMatchInfo().getRoomHandle(), profile.getOwner(), room.getGame()));
	}
}
