/*
 * Bridges selection to saving: the first selected file is passed to Bitmap.render with a
 * FileSaveTask while a loading text is shown, and the task reports the resulting Bitmap or error
 * to the ResourceCallback. A null or empty selection yields onResource(null, null).
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StoredResource;

class FileSaveAdapter implements FilesCallback {

	final ResourceCallback handler;

	FileSaveAdapter(ResourceCallback handler) {
		this.handler = handler;
	}

	@Override
	public void onFiles(StoredResource[] files) {
		if (files != null && files.length >= 1) {
			final StoredResource file = files[0];
			final TextBlock progress = Alerts.createText((CharSequence)(Messages.translate("loading[i18n]: loading") + "..."));
			Bitmap.render(new FileSaveTask(this, progress, file), file);
		} else {
			// NOTE: not a full cancel ..rather just no selection
			this.handler.onResource(null, null);
		}
	}

}
