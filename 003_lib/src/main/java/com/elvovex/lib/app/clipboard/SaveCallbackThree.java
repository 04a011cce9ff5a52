/*
 * Completion callback for a SaveTask. Whether the save succeeds or fails, it refreshes the task's
 * dialog and releases the target that SaveTask.run retained.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class SaveCallbackThree extends ThreadSafeVoidCallback {

	final SaveTask task;
	
	SaveCallbackThree(SaveTask task) {
		this.task = task;
	}

	@Override
	public void onSucceed() {
		// close dialog && release
		task.dialog.refresh();
		task.owner.owner.target.release();
	}

	@Override
	public void onFail(Exception e) {
		// close dialog && release
		task.dialog.refresh();
		task.owner.owner.target.release();
		// The error alert appears only after the dialog is refreshed and the target released.
		Alerts.showError(e);
	}
	
}
