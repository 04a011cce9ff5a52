/*
 * Handles the result of the disjoin request sent by DisjoinTask. Both outcomes refresh the
 * progress dialog. On success it logs, refreshes the game through the parent's view and re-queries
 * purchases with history. On failure it shows the exception through Alerts.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class DisjoinCallback extends ThreadSafeVoidCallback {
	
	final DisjoinTask parent;
	final TextBlock progressDialog;
	
	DisjoinCallback(DisjoinTask parent, TextBlock progressDialog) {
		this.parent = parent;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onSucceed() {
		Log.info("Successfully dis-joined.");
		progressDialog.refresh();
		parent.view.gameInfo.refresh();
		// Re-queries the purchases (with history) so other views pick up the change (fees).
		parent.view.session.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);
	}

	@Override
	public void onFail(Exception e) {
		progressDialog.refresh();
		Alerts.showError(e);
	}
	
}
