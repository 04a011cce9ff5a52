/*
 * Row listener for the active games panel. A refresh reruns resolve for the stored session, and a
 * selection goes to the panel's listener, which must be set beforehand.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.daemon.Session;

class GameListItemListener implements GameListListener {

	final Session session;
	final ActiveGamesPanel panel;
	
	GameListItemListener(ActiveGamesPanel panel, Session session) {
		this.panel = panel;
		this.session = session;
	}

	@Override
	public void onRefresh() {
		panel.resolve(session);
	}

	@Override
	public void onGameSelected(GameSession gameSession) {
		panel.listener.onGameSelected(gameSession);
	}

}
