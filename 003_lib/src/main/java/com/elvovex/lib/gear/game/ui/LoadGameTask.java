/*
 * Second stage after LoadGameCallback. Once sendJoined succeeds, it builds the GameListPage
 * filters from the callback's stored settings and the saved room set. On failure it logs the
 * exception and replaces the panel's contents with a translated error label.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;

class LoadGameTask extends ThreadSafeVoidCallback {
	
	final RoomSet roomSet;
	final LoadGameCallback callback;

	LoadGameTask(LoadGameCallback callback, RoomSet roomSet) {
		this.callback = callback;
		this.roomSet = roomSet;
	}

	@Override
	public void onSucceed() {
		// The success call carries no result, so the room set kept from the first stage is used
		// here.
		callback.owner.buildFilters(callback.session, callback.enabled, callback.gameList, roomSet, callback.firstSeat, callback.secondSeat, callback.rated, callback.guestAllowed);
	}
	
	@Override
	public void onFail(Exception e) {
		callback.owner.panel.removeAllChildren();
		Log.error(e, "Error loading games list.");
		callback.owner.panel.addChild(Alerts.labelStyle(Messages.translate("ErrorLoadingGamesList[i18n]: Error loading games list.")));
	}
	
}
