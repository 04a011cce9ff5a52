/*
 * Receives the session, profile and game info when a game is loaded; GamesListPanelListener
 * implements it.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

public interface GameListener {
	
	public void onLoaded(GameSession session, Profile profile, GameInfo gameInfo);

}
