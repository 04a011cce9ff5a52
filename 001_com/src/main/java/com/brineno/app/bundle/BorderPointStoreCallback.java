package com.brineno.app.bundle;

import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;

/**
 * Replaces the single border picture, unlike BorderPointCallback, which appends one.
 */
class BorderPointStoreCallback extends Callback<Bitmap> {

	final ModuleConfigLoader owner;

	BorderPointStoreCallback(ModuleConfigLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Bitmap result) {
		owner.world.getBorders().setBorder(Picture.fromBitmap(result, ScalingMode.INT_SMOOTH));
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
