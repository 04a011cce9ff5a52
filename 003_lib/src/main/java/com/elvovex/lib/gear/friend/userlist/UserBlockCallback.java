/*
 * Finishes a block request sent by UserActionsImpl.block. Either outcome refreshes the progress
 * text block first. Success then posts a "user blocked" message to the session state, and failure
 * shows the error alert.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class UserBlockCallback extends ThreadSafeVoidCallback {

	private final UserActionsImpl actions;
	private final TextBlock progressDialog;
	
	UserBlockCallback(UserActionsImpl actions, TextBlock progress) {
		this.actions = actions;
		this.progressDialog = progress;
	}

	@Override
	public void onSucceed() {
		// Relies on page.session still being set when the request finishes.
		progressDialog.refresh();
		actions.loader.page.session.getState().setMessage(Messages.translate("UserBlocked[i18n]: User Blocked"));
	}

	@Override
	public void onFail(Exception e) {
		// close and report error
		progressDialog.refresh();
		Alerts.showError(e);
	}
	
}
