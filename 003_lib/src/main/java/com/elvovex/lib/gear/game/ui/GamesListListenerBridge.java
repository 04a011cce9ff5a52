/*
 * Adapts the view's GamesListListener callback to the holder's GamesListViewListener. It reads
 * holder.view on each call and does nothing while that field is null.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

class GamesListListenerBridge implements GamesListListener {
	
	final GamesListHolder holder;

	GamesListListenerBridge(GamesListHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onLoaded(GameSession session, Profile profile, GameInfo gameInfo) {
		if (holder.view != null) {
			holder.view.onLoaded(session, profile, gameInfo);
		}
	}
	
}
