package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.image.upload.ImageResultListener;

/**
 * A new picture for the event icon just signals completion to the panel's callback.
 */
class EventSelectionListener implements ImageResultListener {
	final EventEditPanel owner;
	
	EventSelectionListener(EventEditPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onImageResult(Picture2 image, StoredResource source) {
		// done
		owner.callback.onDone();
	}
}
