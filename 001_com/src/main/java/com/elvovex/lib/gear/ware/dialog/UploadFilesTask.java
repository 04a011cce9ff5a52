package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.ware.upload.MapUploadService;
import com.elvovex.lib.ui.buttons.OptionMenu;

/**
 * Gets the bytes of the bundle's file and uploads them with the chosen pictures; the progress
 * notice stays open until the upload ends. Written from its caller BundleUploadPanel.uploadFiles.
 */
class UploadFilesTask extends ThreadSafeCallback {

	final BundleUploadPanel panel;
	final OptionMenu progress;
	final Picture2[] pictures;

	UploadFilesTask(BundleUploadPanel panel, OptionMenu progress, Picture2[] pictures) {
		this.panel = panel;
		this.progress = progress;
		this.pictures = pictures;
	}

	@Override
	public void onSucceed(Object result) {
		MapUploadService.get().upload(new UploadFilesCallback(this), panel.selectedBundle, (byte[])result, pictures);
	}

	@Override
	public void onFail(Exception e) {
		// the bundle file could not be read
		progress.close();
		Alerts.showError(e);
	}

}
