/*
 * Completion handler for the bulk accept that AcceptTask starts. In both outcomes it first calls
 * refresh on the progress text block. On success it rebuilds the owner's rows from the task's
 * stored service and list; on failure it shows the error.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class AcceptCallback extends ThreadSafeVoidCallback {

	final AcceptTask task;
	final TextBlock progress;
	
	AcceptCallback(AcceptTask task, TextBlock progress) {
		super();
		this.task = task;
		this.progress = progress;
	}
	
	@Override
	public void onSucceed() {
		progress.refresh();

		// getGame can return null; then only the status message is skipped and the rows are still
		// rebuilt.
		Session login = GameClient.getGame();
		if (login != null) {
			login.getState().showStatus("Translations Accepted");
		}
		
		//now add all submissions
		task.owner.addRows(task.service, task.translation);
	}
	
	@Override
	public void onFail(Exception x) {
		progress.refresh();
		Alerts.showError(x);
	}

}
