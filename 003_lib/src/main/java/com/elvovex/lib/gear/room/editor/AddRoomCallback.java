/*
 * Once a room is created, reloads the owning action's panel for its session, so the new room
 * appears.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.room.RoomInfo;

class AddRoomCallback implements RoomCreatedListener {

	final AddRoomAction parent;
	
	AddRoomCallback(AddRoomAction parent) {
		this.parent = parent;
	}

	@Override
	public void onRoomCreated(RoomInfo room) {
		parent.panel.resolve(parent.session);
	}

}
