/*
 * When a room is selected in the active games list, starts loading it through GamesListHolder with
 * the session stored by RoomListView.resolve.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.game.ui.GamesListHolder;

class RoomJoinHandler implements RoomJoinListener {

	final RoomListView view;
	
	RoomJoinHandler(RoomListView view) {
		this.view = view;
	}

	@Override
	public void onRoomSelected(GameSession room) {
		GamesListHolder.create(new RoomEnterResultHandler(this), view.session, room);
	}

}
