package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.settings.EmptyListener;

/**
 * Session task that re-checks the sign-in; while still signed out it shows the info message
 * instead of the inquiry.
 */
class ContinueHandler extends EmptyListener {

	final ConfirmDialog dialog;
	
	ContinueHandler(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void start() {
		if (dialog.context.getManager().getHost().isLoggedIn()) {
			dialog.showInquiry();
		} else {
			// Dismissing this message shows the inquiry regardless of whether the sign-in has
			// succeeded.
			Alerts.showDialog(MessageType.DEFAULT, dialog.infoTitle, dialog.infoMessage, new RetryHandler(this));
		}
	}
}
