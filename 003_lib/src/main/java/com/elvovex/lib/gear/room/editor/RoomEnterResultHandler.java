/*
 * Handles the loaded game for a room chosen in RoomListView. It closes the view's room list button
 * first, then passes the session, profile and game info to the view's enter listener, which must
 * be set by then.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.game.ui.GamesListViewListener;

class RoomEnterResultHandler implements GamesListViewListener {

	final RoomJoinHandler handler;
	
	RoomEnterResultHandler(RoomJoinHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onLoaded(GameSession livePlay, Profile profile,
			GameInfo gameInfo) {
		// close actual dialog
		handler.view.list.close();
		// call the callback now
		handler.view.listener.onRoomEntered(livePlay, profile, gameInfo);
	}
	
}
