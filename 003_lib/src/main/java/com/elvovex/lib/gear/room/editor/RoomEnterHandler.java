package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

/**
 * Receives the game entered from the room list window.
 */
public interface RoomEnterHandler {

	/**
	 * Called once a game has been entered.
	 */
	public void onEnterRoom(GameSession livePlay, Profile profile, GameInfo gameInfo);

}
