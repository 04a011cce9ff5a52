package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.settings.EmptyListener;

/**
 * Session task of a bundle upload: once the session is signed in, it runs the upload's next step
 * (the picture selection). Written from its caller BundleUploadPanel.showUploadProgress, which
 * hands it to Session.open as ConfirmDialog does with its ContinueHandler.
 */
class UploadProgressDialog extends EmptyListener {

	final BundleUploadPanel panel;
	final Task callback;

	UploadProgressDialog(BundleUploadPanel panel, Task callback) {
		this.panel = panel;
		this.callback = callback;
	}

	@Override
	public void start() {
		callback.complete();
	}

}
