package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Clock;
import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Sets the clock's timer picture; a failure goes to handleError, and the task is not finished.
 */
class ImageTargetCallback extends Callback<Bitmap> {

	final ModuleConfigLoader owner;
	final Clock image;

	ImageTargetCallback(ModuleConfigLoader owner, Clock image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void onResult(Bitmap result) {
		image.setTimer(Picture.fromBitmap(result, ScalingMode.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void onError(Exception e) {
		owner.handleError(e);
	}

}
