package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.daemon.session.task.SessionTask;

/**
 * Session task that re-checks the window error; while one is present it shows the info message
 * instead of the inquiry.
 */
class ContinueHandler extends SessionTask {

	final ConfirmDialog dialog;
	
	ContinueHandler(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void start() {
		if (dialog.context.getWindow().getError() == null) {
			dialog.showInquiry();
		} else {
			// Dismissing this message shows the inquiry regardless of whether the error has
			// cleared.
			Alerts.showDialog(MessageType.DEFAULT, dialog.infoTitle, dialog.infoMessage, new RetryHandler(this));
		}
	}
}
