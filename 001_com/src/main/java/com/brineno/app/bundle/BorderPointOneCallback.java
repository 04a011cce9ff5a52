/*
 * Wraps a delivered bitmap as an INT_SMOOTH Picture2, stores it as the bottom block of the owner's
 * world config, and then calls the owner's finishTask.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;

// optional: the task is finished even when loading fails
class BorderPointOneCallback extends Callback {

	final ModuleConfigLoader owner;
	
	BorderPointOneCallback(final ModuleConfigLoader owner) {
		this.owner = owner;
	}
	
	public void onPointLoaded(final Bitmap result) {
		owner.world.getConfig().setBottomBlock(Picture2.fromImage(result, PictureFormat.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void fail(Exception error) {
		// Nothing is set on failure, so the bottom block keeps whatever value it had before.
		Log.error("Border point not loaded (maybe extra?).");
		owner.finishTask();
	}

	@Override
	public void succeed(Object result) {
		// The cast expects the loader to deliver a Bitmap; any other result type throws
		// ClassCastException here.
		onPointLoaded((Bitmap)result);
	}
	
}
