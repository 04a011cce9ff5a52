/*
 * Bridges selection to loading: the first selected file is loaded with Loader.loadBytes while a
 * loading text is shown, and FileOpenTask passes the bytes or errors to the DataCallback. A null
 * or empty selection yields onData(null, null).
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.boot.handle.StoredResource;

class FileOpenAdapter implements FilesCallback {
	
	final DataCallback handler;

	FileOpenAdapter(DataCallback handler) {
		this.handler = handler;
	}

	@Override
	public void onFiles(StoredResource[] files) {
		if (files != null && files.length >= 1) {
			final StoredResource file = files[0];
			final TextBlock progress = Alerts.createText((CharSequence)(Messages.translate("loading[i18n]: loading") + "..."));
			Loader.loadBytes(new FileOpenTask(this, progress, file), file);
		} else {
			// NOTE: not a full cancel ..rather just no selection
			this.handler.onData(null, null);
		}
	}

}
