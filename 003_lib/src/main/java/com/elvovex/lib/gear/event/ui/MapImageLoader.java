package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.film.Picture2;

/**
 * Receives an asynchronously loaded map image and puts it into the detail view.
 */
class MapImageLoader extends ThreadSafeCallback {

	final WareDetailView owner;

	MapImageLoader(WareDetailView owner) {
		super();
		this.owner = owner;
	}
	
	public void setImage(Picture2 image) {
		owner.mapImage.setContent(image);
	}

	@Override
	public void onFail(Exception e) {
		// A load failure is only logged, and the image stays as it was.
		Log.error(e, "Error loading map image.");
	}

	@Override
	public void onSucceed(Object data) {
		// Expects the loaded data to be a Picture2; other types fail the cast.
		setImage((Picture2) data);
	}

}
