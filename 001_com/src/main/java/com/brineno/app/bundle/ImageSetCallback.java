package com.brineno.app.bundle;

import com.brineno.app.data.Grid;
import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Sets the grid's base picture; errors go to the owner's handleError and the task is not finished.
 */
class ImageSetCallback extends Callback<Bitmap> {

	final ModuleConfigLoader owner;
	final Grid target;

	ImageSetCallback(ModuleConfigLoader owner, Grid target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void onResult(Bitmap result) {
		target.setBase(Picture.fromBitmap(result, ScalingMode.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void onError(Exception e) {
		owner.handleError(e);
	}

}
