/*
 * Delivers the result of loading a session's active games to the panel that started the load. A
 * success casts the result to a RoomSet and rebuilds the list through loadGames; a failure logs
 * the error and shows an error label instead.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;

class ActiveGamesLoadCallback extends ThreadSafeCallback {

	final Session session;
	final ActiveGamesPanel panel;
	
	ActiveGamesLoadCallback(ActiveGamesPanel panel, Session session) {
		this.panel = panel;
		this.session = session;
	}

	public void onGamesLoaded(RoomSet games) {
		panel.loadGames(session, games);
	}
	
	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading active games.");
		// Clearing first removes the busy indicator that resolve added, so only the error label
		// remains.
		panel.container.removeAllChildren();
		panel.container.addChild(Alerts.labelStyle(Messages.translate("ErrorLoadingTheGamesList[i18n]: Error loading the games list.")));
	}
	
	@Override
	public void onSucceed(Object result) {
		RoomSet games = (RoomSet) result;
		onGamesLoaded(games);
	}

}
