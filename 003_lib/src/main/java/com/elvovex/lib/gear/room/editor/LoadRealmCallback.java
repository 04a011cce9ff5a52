/*
 * Completes the load started by LoadRealmAction. On success it casts the result to a GameSession,
 * refreshes the loading indicator, closes the admin menu and hands the session to the panel
 * callback. On failure it refreshes the indicator and shows the error.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.GameSession;

class LoadRealmCallback extends ThreadSafeCallback {

	final TextBlock indicator;
	final LoadRealmAction action;

	LoadRealmCallback(LoadRealmAction action, TextBlock indicator) {
		this.action = action;
		this.indicator = indicator;
	}
	
	public void onLoaded(GameSession session) {
		// load successful realm to go
		indicator.refresh();
		// The menu is closed before the panel callback runs, so that callback sees the menu
		// already closed.
		action.admin.window.close();

		// notify realm loaded
		action.admin.callback.onLoaded(session);
	}

	@Override
	public void onFail(Exception e) {
		indicator.refresh();
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object result) {
		// The cast throws ClassCastException if the loader delivers anything other than a
		// GameSession.
		onLoaded((GameSession)result);
	}
}
