package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;

/**
 * Closes progress, then notifies and closes the dialog on success, or shows the error on failure.
 */
class ReportSendCallback extends ThreadSafeVoidCallback {

	final ReportSendTask sender;
	
	ReportSendCallback(ReportSendTask sender) {
		this.sender = sender;
	}

	// ThreadSafeVoidCallback
	
	@Override
	public void onSucceed() {
		// -- close progress --
		sender.progress.refresh();
		sender.listener.dialog.game.getState().setMessage(Messages.translate("ReportSent[i18n]: Report Sent"));
		
		// -- close dialog --
		sender.listener.dialog.reportList.close();
	}

	@Override
	public void onFail(Exception exception) {
		// -- close progress --
		sender.progress.refresh();

		// -- error irrecoverable --
		Alerts.showError(exception);
	}

}
