/*
 * Holds the same three callbacks as RoomEventListener: entering a round, entering it with game
 * info, and leaving it.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;

public interface RoomListener {

	public void onEnter(Profile profile);

	public void onEnterWith(Profile profile, GameInfo info);
	
	public void onLeave(Profile profile);

}
