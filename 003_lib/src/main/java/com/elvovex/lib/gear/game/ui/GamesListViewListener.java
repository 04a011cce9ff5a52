/*
 * External listener interface that GamesListHolder accepts; its bridge calls onLoaded with the
 * session, room profile and game info.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

public interface GamesListViewListener {
	
	public void onLoaded(GameSession session, Profile gameRoom, GameInfo gameInfo);

}
