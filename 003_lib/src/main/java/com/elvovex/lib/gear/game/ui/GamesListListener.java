/*
 * Interface that GamesListView.setListener accepts; GamesListPanel calls it with the loaded
 * session, profile and game info.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

public interface GamesListListener {
	
	public void onLoaded(GameSession session, Profile profile, GameInfo gameInfo);

}
