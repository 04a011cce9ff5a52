package com.brineno.app.bundle;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;

/**
 * Stores the loaded neutral border bitmap as the map image's first border block.
 */
class BorderPointCallback extends Callback {

	final ModuleConfigLoader owner;

	BorderPointCallback(ModuleConfigLoader owner) {
		this.owner = owner;
	}

	@Override
	public void succeed(Object cookie) {
		Bitmap result = (Bitmap) cookie;
		owner.world.getConfig().setTopBlock(Picture2.fromImage(result, PictureFormat.INT_SMOOTH));
		owner.finishTask();
	}

	/**
	 * A missing border is only logged, and the task still counts as finished, so loading goes on.
	 */
	@Override
	public void fail(Exception e) {
		// not fatal: log and continue
		Log.error("Border point not loaded (maybe extra?).");
		owner.finishTask();
	}

}
