/*
 * Converts a loaded bitmap into a smoothed picture and installs it as the target grid's base
 * image. It then marks one loader task finished. A load failure goes to the loader's error handler
 * instead.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.Grid;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

class ImageSetCallback extends Callback {

	final ModuleConfigLoader owner;
	final Grid target;

	ImageSetCallback(ModuleConfigLoader owner, Grid target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void succeed(Object cookie) {
		Bitmap result = (Bitmap) cookie;
		target.setBase(Picture2.fromImage(result, PictureFormat.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void fail(Exception e) {
		owner.handleError(e);
	}

}
