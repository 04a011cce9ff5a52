/*
 * Handles the result of a preview request. On success the result is cast to a picture array, which
 * opens a slideshow or, when null or empty, a no-preview dialog. On failure the exception is
 * shown. Both paths refresh the progress block first.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.image.upload.ImageSlideshow;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/** 
 * The Preview Loading Page Callback.
 * 
 */
class PreviewLoadCallback extends ThreadSafeCallback {

	final TextBlock progress;
	final PreviewPageImpl page;

	PreviewLoadCallback(PreviewPageImpl page, TextBlock progress) {
		this.page = page;
		this.progress = progress;
	}

	public void onPreviewsLoaded(Picture2[] pictures) {
		progress.refresh();
		
		// A null array and a zero-length array are treated the same: both show the failure dialog
		// and open no slideshow.
		if ((pictures == null) || (pictures.length < 1)) {
			Alerts.showDialog(MessageType.FAILURE, Messages.translate("NoPreview[i18n]: No Preview."), Messages.translate("NoPreviewImagesMissingETC[i18n]: No map preview images defined."));
		} else {
			// show the image slideshow
			ImageSlideshow.create(pictures);
		}
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		
		// notify user about error
		Alerts.showError(e);
	}
	
	@Override
	public void onSucceed(Object result) {
		// The cast throws ClassCastException if the result is anything other than a Picture2 array
		// or null.
		onPreviewsLoaded((Picture2[])result);
	}
	
}
