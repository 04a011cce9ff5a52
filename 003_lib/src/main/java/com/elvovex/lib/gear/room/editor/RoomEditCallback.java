/*
 * Action of the edit button: opens the realm admin window for the room, with a handler that routes
 * reset and load events back to the detail panel's listener.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

class RoomEditCallback implements Action3 {

	final RoomDetailPanel panel;
	final RoomInfo room;
	final RoomGames frame;
	
	RoomEditCallback(RoomDetailPanel panel, RoomGames frame, RoomInfo room) {
		this.panel = panel;
		this.frame = frame;
		this.room = room;
	}
	
	@Override
	public void perform() {
		RealmAdminWindow.show(new RoomEditCallbackHandler(this), frame, room);
	}
	
}
