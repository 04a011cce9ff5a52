/*
 * Converts a loaded bitmap into a smoothed picture and sets it as the clock's timer image. It then
 * tells the owning loader that one task finished. A failed load is handed to the loader's error
 * handler.
 */
package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Clock;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

class ImageTargetCallback extends Callback {

	final ModuleConfigLoader owner;
	final Clock image;

	ImageTargetCallback(ModuleConfigLoader owner, Clock image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void succeed(Object cookie) {
		Bitmap result = (Bitmap) cookie;
		image.setTimer(Picture2.fromImage(result, PictureFormat.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void fail(Exception e) {
		owner.handleError(e);
	}

}
