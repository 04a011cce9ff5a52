package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.room.join.JoinType;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;

/**
 * Shows the viewable games loaded by JoinStarter.joinWithFilter for the requested list type and time control range.
 */
class GamesListCallback extends ThreadSafeCallback {

	final GameListPage owner;
	final Session session;
	final JoinType type;
	final TimeControl min;
	final TimeControl max;

	GamesListCallback(GameListPage owner, Session session, JoinType type, TimeControl min, TimeControl max) {
		this.owner = owner;
		this.session = session;
		this.type = type;
		this.min = min;
		this.max = max;
	}

	public void onLoaded(RoomSet roomSet) {
		owner.buildFilters(session, null, type, roomSet, min, max, false, false);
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
