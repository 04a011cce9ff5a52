package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;
import com.elvovex.lib.gear.room.join.JoinType;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;

/**
 * Shows the seats of one play loaded by JoinRequests.joinSeat as a joined list over the whole time control range.
 */
class JoinedGamesCallback extends ThreadSafeCallback {

	final GameListPage owner;
	final Session session;
	final UserId user;
	final boolean rated;
	final boolean guestAllowed;

	JoinedGamesCallback(GameListPage owner, Session session, UserId user, boolean rated, boolean guestAllowed) {
		this.owner = owner;
		this.session = session;
		this.user = user;
		this.rated = rated;
		this.guestAllowed = guestAllowed;
	}

	public void onLoaded(RoomSet roomSet) {
		owner.buildFilters(session, null, JoinType.JOINED, roomSet, TimeControlClassifier.bulletDefault, TimeControlClassifier.standardFallback, rated, guestAllowed);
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
