/*
 * First stage of a two-step load for GameListPage. When the room set arrives it is sent back
 * through sendJoined, and filters are built only once LoadGameTask sees that call succeed. A
 * failure in either stage clears owner.panel, logs the exception and shows a translated error
 * label.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.room.join.JoinType;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;

class LoadGameCallback extends ThreadSafeCallback {
	
	/**
	 * LoadGameTask reads these fields through its reference to this callback and passes them to
	 * buildFilters.
	 */
	final GameListPage owner;
	final Session session;
	final Boolean enabled;
	final JoinType gameList;
	final TimeControl firstSeat;
	final TimeControl secondSeat;
	final boolean rated;
	final boolean guestAllowed;

	LoadGameCallback(GameListPage owner, Session session, Boolean enabled, JoinType gameList, TimeControl firstSeat, TimeControl secondSeat, boolean rated,
			boolean guestAllowed) {
		this.owner = owner;
		this.session = session;
		this.enabled = enabled;
		this.gameList = gameList;
		this.firstSeat = firstSeat;
		this.secondSeat = secondSeat;
		this.rated = rated;
		this.guestAllowed = guestAllowed;
	}
	
	public void onLoaded(RoomSet roomSet) {
		// The same roomSet is passed both as the sendJoined argument and into the task, which
		// later uses it for buildFilters.
		session.getManager().getGames().sendJoined(new LoadGameTask(this, roomSet), roomSet);
	}
	
	@Override
	public void onFail(Exception e) {
		owner.panel.removeAllChildren();
		Log.error(e, "Error loading games list.");
		owner.panel.addChild(Alerts.labelStyle(Messages.translate("ErrorLoadingGamesList[i18n]: Error loading games list.")));
	}

	@Override
	public void onSucceed(Object result) {
		onLoaded((RoomSet)result);
	}
	
}
