/*
 * Applies a loaded image to the editor of its ImageLoadTask and shows errors as alerts.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.film.Picture2;

class ImageLoadListenerAdapter implements ImageLoadListener {
	
	final ImageLoadTask parent;
	
	ImageLoadListenerAdapter(ImageLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void onError(Exception ex) {
		Alerts.showError(ex);
	}

	@Override
	public void onImageResult(Picture2 image, StoredResource source) {
		// A null image, which the validator sends for null data, is ignored, so the editor keeps
		// its current image.
		if (image != null) {
			parent.editor.setImage(image);
			// The editor keeps source.getCopy(), while the result handler receives the source as
			// delivered.
			parent.editor.setSource((source != null) ? source.getCopy() : null);
			parent.editor.resultHandler.onImageResult(image, source);
		}
	}
	
}
