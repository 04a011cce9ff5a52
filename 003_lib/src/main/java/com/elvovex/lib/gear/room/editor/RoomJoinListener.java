package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;

/**
 * Callback for a game chosen from the active games list.
 */
public interface RoomJoinListener {

	/**
	 * Receive the room selection object. 
	 */
	public void onRoomSelected(GameSession room);
	
}
