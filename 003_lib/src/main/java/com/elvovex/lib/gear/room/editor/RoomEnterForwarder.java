/*
 * Passes a game entered in the room list view on to the window's handler. The event is dropped
 * while the window's listener is still null.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

class RoomEnterForwarder implements RoomEnterListener {

	final RoomListWindow window;
	
	RoomEnterForwarder(RoomListWindow window) {
		this.window = window;		
	}

	@Override
	public void onRoomEntered(GameSession livePlay,
	        Profile profile,
	        GameInfo gameInfo) {
		// call the callback now
		if (window.listener != null) {
			window.listener.onEnterRoom(livePlay, profile, gameInfo);
		}
	}

}
