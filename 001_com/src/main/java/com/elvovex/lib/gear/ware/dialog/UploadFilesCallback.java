package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;

/**
 * Ends the bundle upload: closes the progress notice and tells the user how it went. Written for
 * UploadFilesTask.
 */
class UploadFilesCallback extends ThreadSafeVoidCallback {

	final UploadFilesTask parent;

	UploadFilesCallback(UploadFilesTask parent) {
		this.parent = parent;
	}

	@Override
	public void onSucceed() {
		parent.progress.close();
		Alerts.showMessage(Messages.translate("UploadSuccessful[i18n]: Upload Successful"));
	}

	@Override
	public void onFail(Exception e) {
		parent.progress.close();
		Alerts.showError(e);
	}

}
