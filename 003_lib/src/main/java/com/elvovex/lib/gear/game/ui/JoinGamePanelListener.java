/*
 * Listener interface for JoinGamePanel.setListener, called with the session, profile and game info
 * of a loaded game.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

public interface JoinGamePanelListener {
	
	public void onLoaded(GameSession session, Profile profile, GameInfo gameInfo);

}
