package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

/**
 * Receives the game entered from the room list view.
 */
public interface RoomEnterListener {

	/**
	 * Called once a game has been entered.
	 */
	public void onRoomEntered(GameSession livePlay, Profile profile, GameInfo gameInfo);

}
