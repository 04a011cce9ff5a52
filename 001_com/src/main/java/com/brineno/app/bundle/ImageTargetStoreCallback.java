/*
 * Converts a loaded bitmap into a smoothed picture and stores it as the slot's tile, then marks
 * one loader task finished. On failure it only reports a message built from the exception, so
 * finishTask is not called on that path.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.Slot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

class ImageTargetStoreCallback extends Callback {

	final ModuleConfigLoader owner;
	final Slot image;

	ImageTargetStoreCallback(ModuleConfigLoader owner, Slot image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void succeed(Object cookie) {
		Bitmap result = (Bitmap) cookie;
		image.setTile(Picture2.fromImage(result, PictureFormat.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void fail(Exception e) {
		owner.reportError("Error loading image: " + e);
	}

}
