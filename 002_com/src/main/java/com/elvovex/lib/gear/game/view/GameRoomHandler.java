/*
 * Callback that receives one room with its state, as passed to GameRoomBase.loadRooms.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.game.lobby.model.RoomState;

public interface GameRoomHandler {
	
	public void accept(RoomInfo watcher, RoomState state);
	
}
