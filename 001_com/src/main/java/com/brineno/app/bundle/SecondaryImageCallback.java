package com.brineno.app.bundle;

import com.brineno.app.save.Pair;
import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Fills the second half of the pair; a failed load is reported to the owner and does not finish
 * the task.
 */
class SecondaryImageCallback extends Callback<Bitmap> {

	final ModuleConfigLoader owner;
	final Pair image;

	SecondaryImageCallback(ModuleConfigLoader owner, Pair image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void onResult(Bitmap result) {
		image.setSecond(Picture.fromBitmap(result, ScalingMode.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void onError(Exception e) {
		// No finishTask here, so the pending task count is not reduced on error.
		owner.reportError("Error loading image: " + e);
	}

}
