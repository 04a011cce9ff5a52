/*
 * Forwards join and room-selection events from a GameJoinBase view to the owning presenter's
 * listener. It reads the listener at event time and drops events while no listener is set.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.gear.game.data.room.RoomInfo;

class GameJoinCallback implements GameJoinBaseCallback {
	
	final GameJoinPresenter owner;
	
	GameJoinCallback(GameJoinPresenter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onJoin() {
		// inform listener
		if (owner.listener != null) {
			owner.listener.onJoin();
		}
	}

	@Override
	public void onRoomSelected(RoomInfo info) {
		// inform listener
		if (owner.listener != null) {
			owner.listener.onRoomSelected(info);
		}
	}

}
