package com.brineno.app.bundle;

import com.brineno.app.data.Slot;
import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Sets the slot's tile picture; a failure is reported to the owner and does not finish the task.
 */
class ImageTargetStoreCallback extends Callback<Bitmap> {

	final ModuleConfigLoader owner;
	final Slot image;

	ImageTargetStoreCallback(ModuleConfigLoader owner, Slot image) {
		this.owner = owner;
		this.image = image;
	}

	@Override
	public void onResult(Bitmap result) {
		image.setTile(Picture.fromBitmap(result, ScalingMode.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void onError(Exception e) {
		owner.reportError("Error loading image: " + e);
	}

}
