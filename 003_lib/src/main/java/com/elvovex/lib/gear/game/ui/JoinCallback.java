package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.settings.NotificationPrompt;

/**
 * After a successful join, refreshes the game, queues a notifier update, then offers the
 * notification prompt.
 */
class JoinCallback extends ThreadSafeVoidCallback {
	
	final JoinTask parent;
	final TextBlock progressDialog;
	
	JoinCallback(JoinTask parent, TextBlock progressDialog) {
		this.parent = parent;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onSucceed() {
		Log.info("Successfully joined.");
		progressDialog.refresh();
		parent.view.gameInfo.refresh();
		// Re-queries the purchases (with history) so the session notifier is up to date after the
		// membership change.
		parent.view.session.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);

		// on done run here
		JoinDoneListener onDone = new JoinDoneListener(this);

		// prompt notification
		Settings preferences = parent.view.session.getCallback();
		// The session settings are the preferences the prompt reads; JoinDoneListener runs on
		// completion.
		NotificationPrompt.promptOrRun(onDone, parent.view.gameInfo.getAccount(), preferences, parent.view.gameInfo.getStats());
	}

	@Override
	public void onFail(Exception e) {
		progressDialog.refresh();
		Alerts.showError(e);
	}
}
