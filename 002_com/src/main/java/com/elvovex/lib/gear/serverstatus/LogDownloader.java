/*
 * Handler for the first log download attempt, holding the LogsController and the progress dialog.
 * On success it closes the dialog and opens the returned string through AppHost. On error it
 * leaves the dialog open and retries through HostAdmin for the same server, wrapping itself in a
 * LogDownloadCallback that closes the dialog when the second attempt ends.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.gear.tools.admin.host.HostAdmin;

class LogDownloader extends ThreadSafeCallback<String> {

	final LogsController owner;
	final TextField dialog;
	
	LogDownloader(LogsController owner, TextField dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void handleFloat(float progress) {}
	
	@Override
	public void handleObject(String message) {
		showMessage(message);
	}
	
	public void showMessage(String message) {
		// update ui
		dialog.close();
		AppHost.get().open(message);
	}
		
	@Override
	public void handleError(LocalizedException error) {
		// fall back to fetching the logs through the host
		HostAdmin.of(owner.panel.server).downloadLogs(new LogDownloadCallback(this));
	}

}
