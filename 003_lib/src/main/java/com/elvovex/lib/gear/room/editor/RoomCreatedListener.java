package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.room.RoomInfo;

/**
 * The listener for the result of a room creation.
 */
public interface RoomCreatedListener {

	public void onRoomCreated(RoomInfo room);
	
}
