/*
 * Completion handler for the bulk reject that RejectTask starts. In both outcomes it calls refresh
 * on the progress block first. On success it posts a plural status message to the current session
 * when one exists and re-adds rows through the owner; on failure it shows the error.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class RejectCallback extends ThreadSafeVoidCallback {

	final RejectTask task;
	final TextBlock progress;
	
	RejectCallback(RejectTask task, TextBlock progress) {
		super();
		this.task = task;
		this.progress = progress;
	}
	
	@Override
	public void onSucceed() {
		progress.refresh();

		// With no current session only the status message is skipped; the rows are still rebuilt.
		Session login = GameClient.getGame();
		if (login != null) {
			login.getState().showStatus("Translations Rejected");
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
