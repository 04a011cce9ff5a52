/*
 * Ends an asynchronous task for the OK listener's owner form: both outcomes refresh the view and
 * clear the busy flag, then success starts the listener and closes the dialog, while failure shows
 * the exception.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class CompletionCallback extends ThreadSafeVoidCallback {

	//state
	final LoginDialogOkListener owner;
	final TextBlock view;

	//creation
	CompletionCallback(LoginDialogOkListener owner, TextBlock view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onSucceed() {
		this.view.refresh();
		this.owner.owner.setFormBusy(false);
		// The listener is started before the dialog is closed.
		this.owner.owner.listener.onStart();

		// success: close dialog
		this.owner.owner.dialog.close();
	}
	
	@Override
	public void onFail(Exception e) {
		view.refresh();
		this.owner.owner.setFormBusy(false);

		// failure: show error	
		Alerts.showError(e);
	}
	
}
