package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;
import com.elvovex.lib.gear.room.join.JoinType;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;

/**
 * Shows the completed games loaded by JoinRequests.joinRoom over the whole time control range.
 */
class CompleteGamesCallback extends ThreadSafeCallback {

	final GameListPage owner;
	final Session session;

	CompleteGamesCallback(GameListPage owner, Session session) {
		this.owner = owner;
		this.session = session;
	}

	public void onLoaded(RoomSet roomSet) {
		owner.buildFilters(session, null, JoinType.COMPLETE, roomSet, TimeControlClassifier.bulletDefault, TimeControlClassifier.standardFallback, false, false);
	}

	@Override
	public void onFail(Exception e) {
		// Clearing children first keeps stale list entries from showing beside the error text.
		owner.panel.removeAllChildren();
		Log.error(e, "Error loading games list.");
		owner.panel.addChild(Alerts.labelStyle(Messages.translate("ErrorLoadingGamesList[i18n]: Error loading games list.")));
	}

	@Override
	public void onSucceed(Object result) {
		onLoaded((RoomSet)result);
	}

}
