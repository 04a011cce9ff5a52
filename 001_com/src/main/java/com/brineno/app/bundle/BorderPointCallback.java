package com.brineno.app.bundle;

import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;

/**
 * Adds each loaded bitmap as one more border, unlike the store variant, which sets a single
 * border.
 */
class BorderPointCallback extends Callback<Bitmap> {

	final ModuleConfigLoader owner;

	BorderPointCallback(ModuleConfigLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Bitmap result) {
		owner.world.getBorders().addBorder(Picture.fromBitmap(result, ScalingMode.INT_SMOOTH));
		owner.finishTask();
	}

	/**
	 * A missing border is only logged, and the task still counts as finished, so loading goes on.
	 */
	@Override
	public void onError(Exception e) {
		// not fatal: log and continue
		Log.error("Border point not loaded (maybe extra?).");
		owner.finishTask();
	}

}
