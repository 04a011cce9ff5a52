/*
 * Callbacks for entering a round, entering it with known game info, and leaving it;
 * RoomView.setListener accepts one.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;

public interface RoomEventListener {

	public void onEnter(Profile profile);

	public void onEnterWith(Profile profile, GameInfo info);

	public void onLeave(Profile profile);

}
