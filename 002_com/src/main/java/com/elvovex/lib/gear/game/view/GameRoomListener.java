/*
 * Listener interface that takes a room and its state; it has the same shape as GameRoomHandler.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.game.lobby.model.RoomState;

public interface GameRoomListener {
	
	public void accept(RoomInfo watcher, RoomState state);
	
}
