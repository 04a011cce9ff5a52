package com.elvovex.lib.gear.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.AccessRule;

/**
 * Alert answer handler; only index 0 starts the delete, and any other answer does nothing.
 */
class DeleteListener implements AlertCallback {

	final BanButtonHandler page;
	
	DeleteListener(BanButtonHandler page) {
		this.page = page;
	}
	
	@Override
	public void onResult(int index) {
		if (index == 0) {
			// Exceptions thrown while the request is set up are shown as an error; request
			// failures arrive in DeleteRecordTask.
			try {
				// get the record
				AccessRule settings = page.window.dialog.getBan();
				// show progress...
				TextBlock progress = Alerts.createText(Messages.translate("deleting[i18n]: deleting") + "...");
				// remove the record
				page.window.account.getManager().getHost().deleteRule(new DeleteRecordTask(this, progress, settings), settings.getTarget());
			} catch (Exception e) {
				// Reached only if the call itself throws; any progress text already created is not
				// closed here.
				Alerts.showError(e);
			}
		}
	}

	@Override
	public void onDismiss() {
	}
	
}
