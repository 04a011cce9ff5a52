package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.room.RoomInfo;

/**
 * The presenter listener.
 * 
 * 
 */
public interface RoomSelectionListener {

	/** Invoked when a room has been selected. */
	public void onRoomSelected(RoomInfo info);

}
