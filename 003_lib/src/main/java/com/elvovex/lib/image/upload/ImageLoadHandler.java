/*
 * Applies a successfully loaded image to the upload panel, then notifies the panel's ready
 * listener. A null film changes nothing, and errors are shown as an alert.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.dialog.Alerts;

/** Package private helper class to handle picture ready event. */
class ImageLoadHandler implements ImageLoadCallback {
	final ImageSelectionHandler owner;

	ImageLoadHandler(ImageSelectionHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Film data, StoredResource raw) {
		if (data != null) {
			owner.panel.setImage(data);
			// The stored file data becomes the default file for the next open dialog; null raw
			// data clears it.
			owner.panel.setFileData((raw != null) ? raw.getCopy() : null);
			owner.panel.listener.onFileChosen(data, raw);
		}
	}

	@Override
	public void onError(Exception e) {
		Alerts.showError(e);
	}
}
