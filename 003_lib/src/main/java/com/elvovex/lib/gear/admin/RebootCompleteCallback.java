package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Closes the reboot wait dialog on either outcome, then shows success or the error.
 */
class RebootCompleteCallback extends ThreadSafeVoidCallback {

	RebootCompleteCallback(final RebootListener listener, final TextBlock waitDialog) {
		this.listener = listener;
		this.waitDialog = waitDialog;
	}
	
	@Override
	public void onSucceed() {
		// Closed first so the result dialog is not covered by the wait text.
		waitDialog.refresh();
		Alerts.showDialog(MessageType.SUCCESS, Messages.translate("RebootInitiated[i18n]: Reboot Initiated"), Messages.translate("RebootInitiatedETC[i18n]: A reboot has been initiated. The server will restart momentarily..."));
	}
	@Override
	public void onFail(final Exception e) {
		waitDialog.refresh();
		Alerts.showError(e);
	}

	final RebootListener listener;
	final TextBlock waitDialog;

}
