/*
 * Callback for a room-set request made by GameListPage. On success it passes the returned RoomSet
 * and the stored request settings to owner.buildFilters. On failure it clears owner.panel, logs
 * the exception and shows a translated error label.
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

class JoinGameCallback extends ThreadSafeCallback {
	
	final GameListPage owner;
	final Session session;
	/**
	 * A boxed Boolean, kept as given and passed unchanged to buildFilters, so it can carry null.
	 */
	final Boolean enabled;
	final JoinType gameList;
	final TimeControl firstSeat;
	final TimeControl secondSeat;
	final boolean rated;
	final boolean guestAllowed;

	JoinGameCallback(GameListPage owner, Session session, Boolean enabled, JoinType gameList, TimeControl firstSeat, TimeControl secondSeat, boolean rated,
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
		owner.buildFilters(session, enabled, gameList, roomSet, firstSeat, secondSeat, rated, guestAllowed);
	}
	
	@Override
	public void onFail(Exception e) {
		// Clearing first leaves the error label as the panel's only child.
		owner.panel.removeAllChildren();
		Log.error(e, "Error loading games list.");
		owner.panel.addChild(Alerts.labelStyle(Messages.translate("ErrorLoadingGamesList[i18n]: Error loading games list.")));
	}

	@Override
	public void onSucceed(Object result) {
		// A result that is not a RoomSet throws ClassCastException here.
		onLoaded((RoomSet)result);
	}
	
}
