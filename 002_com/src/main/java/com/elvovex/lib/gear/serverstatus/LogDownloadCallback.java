/*
 * Completion handler for the fallback log download made through HostAdmin, holding the
 * LogDownloader whose dialog is still open. On success it closes that dialog and passes the
 * returned string to AppHost.get().open. On error it closes the dialog, logs a warning and shows
 * the error. Progress updates are ignored.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.Layouts;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;

class LogDownloadCallback extends ThreadSafeCallback<String> {

	final LogDownloader owner;
	
	LogDownloadCallback(LogDownloader owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleFloat(float progress) {}
	
	@Override
	public void handleObject(String message) {
		showMessage(message);
	}
	
	public void showMessage(String message) {
		// update ui
		owner.dialog.close();
		AppHost.get().open(message);
	}
		
	@Override
	public void handleError(LocalizedException error) {
		owner.dialog.close();
		Log.warn("Error downloading the logs.", error);
		Layouts.showError(error);
	}

}
