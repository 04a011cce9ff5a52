/*
 * Passes a game selected in the active games view on to the controller's join listener, ignoring
 * it while that listener is null.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;

class RoomSelectionForwarder implements GameSelectionListener {

	final ActiveGamesController outer;
	
	RoomSelectionForwarder(ActiveGamesController outer) {
		this.outer = outer;
	}

	@Override
	public void onGameSelected(GameSession livePlay) {
		if (outer.listener != null) {
			outer.listener.onRoomSelected(livePlay);
		}
	}

}
