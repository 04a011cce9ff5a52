package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.room.RoomInfo;

/**
 * The room selection callback.
 * 
 * 
 */
public interface RoomSelectionCallback {

	/** Invoked when a room has been selected. */
	public void onRoomSelected(RoomInfo info);

}
