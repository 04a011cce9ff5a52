/*
 * Handles the result of the save dialog. Only the first returned file is used, and a null or empty
 * array writes nothing. Otherwise it opens a translated progress text and writes the exported
 * bytes asynchronously. SaveCallback then closes out the progress dialog and reports the outcome.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.daemon.Session;

class SaveFileListener implements FilesCallback {

	final SaveAsAction action;
	final Session desktop;
	final byte[] data;
	
	SaveFileListener(SaveAsAction action, Session desktop, byte[] data) {
		this.action = action;
		this.desktop = desktop;
		this.data = data;
	}

	@Override
	public void onFiles(StoredResource[] files) {
		if (files != null && files.length >= 1) {
			StoredResource file = files[0];
			TextBlock progressDialog = Alerts.createText((CharSequence) (Messages.translate("saving[i18n]: saving") + "..."));
			Storage.writeBytesAsync(new SaveCallback(this, progressDialog), data, file);
		}
	}
	
}
