/*
 * Passes image results on to the listener of its DocumentUpload owner, dropping them while no
 * listener is set.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Picture2;

class ImageResultForwarder implements ImageResultHandler {
	
	final DocumentUpload owner;
	
	ImageResultForwarder(DocumentUpload owner) {
		this.owner = owner;
	}

	@Override
	public void onImageResult(Picture2 image, StoredResource source) {
		// The listener field is read on every call, so a listener set later still receives
		// results.
		if (owner.listener != null) owner.listener.onImageResult(image, source);
	}

}
