/*
 * Receives the validator's result for an ImagePage upload: a non-null clip is shown on the page
 * and then passed to its listener, and errors become an error alert.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.film.Clip;

class ImageUploadCallback implements ImageFileCallback {

	final ImagePageLoader owner;

	ImageUploadCallback(ImagePageLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Clip emoticon, StoredResource location) {
		// Null means the read produced no data; nothing is shown or reported.
		if (emoticon != null) {
			owner.owner.setPage(emoticon);
			owner.owner.listener.onImageReady(emoticon, location);
		}
	}

	@Override
	public void onError(final Exception exc) {
		Alerts.showError(exc);
	}

}
