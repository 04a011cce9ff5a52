package com.elvovex.lib.ui.control.picker;

import com.elvovex.lib.app.clipboard.ResourceCallback;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;

/**
 * Turns the image file picked in the file dialog into the picker's picture (cropped to the
 * picker's region if it has one); a file that can't be
 * read is reported and leaves the picture as it was.
 */
class PicturePickCallback implements ResourceCallback {

	final PicturePicker picker;
	
	PicturePickCallback(PicturePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onResource(Bitmap resource, StoredResource file) {
		Bitmap image = resource;
		if (picker.regionWidth > 0) {
			image = resource.crop(picker.regionX, picker.regionY, picker.regionWidth, picker.regionHeight);
		}
		picker.picked(Picture2.fromImage(image, PictureFormat.INT_SMOOTH));
	}

	@Override
	public void onError(Exception error) {
		Alerts.showError(error);
	}

}
