package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.room.RoomInfo;

/**
 * The listener for a room change.
 */
public interface RoomChangeListener {

	public void onRoomChanged(RoomInfo room);
	
}
