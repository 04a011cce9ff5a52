package com.elvovex.lib.gear.game.match.view;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.endeavor.BundleEntry;

/**
 * Receives the listed saves (a BundleEntry[]) and shows them in the panel.
 */
class RecentGamesCallback extends ThreadSafeCallback {

	final RecentGamesPanel panel;

	RecentGamesCallback(RecentGamesPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSucceed(Object result) {
		panel.showGames((BundleEntry[]) result);
	}

	@Override
	public void onFail(Exception e) {
		Alerts.showError(e);
	}

}
