/*
 * Receives the game chosen in an active games view; RoomSelectionForwarder implements it.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;

public interface GameSelectionListener {

	public void onGameSelected(GameSession gameSession);
	
}
