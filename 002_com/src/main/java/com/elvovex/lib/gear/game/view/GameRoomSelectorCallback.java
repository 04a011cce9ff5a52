/*
 * Passes each room selected in the OpenRoomsBase view on to the selector's current listener, and
 * ignores selections while none is set.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.room.RoomInfo;

class GameRoomSelectorCallback implements RoomSelectionCallback {

	final GameRoomSelector owner;
	
	GameRoomSelectorCallback(GameRoomSelector owner) {
		this.owner = owner;
	}
	@Override
	public void onRoomSelected(RoomInfo info) {
		// inform listener
		if (owner.listener != null) {
			owner.listener.onRoomSelected(info);
		}
	}
	
}
