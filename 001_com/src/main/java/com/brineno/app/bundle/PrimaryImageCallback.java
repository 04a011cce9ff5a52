/*
 * Converts a loaded bitmap into a smoothed picture and stores it as the pair's first element, then
 * marks one loader task finished. A load failure only reports a message built from the exception,
 * so finishTask is not called.
 */
package com.brineno.app.bundle;

import com.brineno.app.save.Pair;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

class PrimaryImageCallback extends Callback {

	final ModuleConfigLoader owner;
	final Pair image;

	PrimaryImageCallback(ModuleConfigLoader owner, Pair image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void succeed(Object cookie) {
		Bitmap result = (Bitmap) cookie;
		image.setFirst(Picture2.fromImage(result, PictureFormat.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void fail(Exception e) {
		owner.reportError("Error loading image: " + e);
	}

}
