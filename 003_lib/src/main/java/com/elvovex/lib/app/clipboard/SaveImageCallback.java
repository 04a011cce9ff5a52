/*
 * Completion callback for SaveImageTask's asynchronous write. It refreshes the progress dialog on
 * both outcomes and, on failure, also shows the exception in an error alert.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class SaveImageCallback extends ThreadSafeVoidCallback {

	final SaveImageTask owner;
	
	SaveImageCallback(SaveImageTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceed() {
		// close dialog
		owner.dialog.refresh();
	}

	@Override
	public void onFail(Exception e) {
		// close dialog
		owner.dialog.refresh();
		Alerts.showError(e);
	}
	
}
