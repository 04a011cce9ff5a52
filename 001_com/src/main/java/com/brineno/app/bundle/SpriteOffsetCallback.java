package com.brineno.app.bundle;

import com.brineno.app.data.ImageFrame;
import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.core.bitmap.OffsetBitmap;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Loads the main frame image. Any trim offset is added to the given offset before a 1.2 scale is
 * applied.
 */
class SpriteOffsetCallback extends Callback<Bitmap> {

	final ModuleConfigLoader owner;
	final int offsetX, offsetY;
	final ImageFrame target;

	SpriteOffsetCallback(ModuleConfigLoader owner, int offsetX, int offsetY, ImageFrame target) {
		this.owner = owner;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.target = target;
	}

	@Override
	public void onResult(Bitmap result) {
		Bitmap b = result;

		// adjust the sprite offset if the bitmap has one
		int coordX = offsetX;
		int coordY = offsetY;
		b.prepare();
		OffsetBitmap offset = b.offsetBitmap();
		if (offset != null) {
			// we got an image with offset
			b = offset;
			// For example, a base of 4,6 plus a trim of 1,2 gives 5,8; the offset itself is not
			// scaled.
			coordX += offset.offsetX();
			coordY += offset.offsetY();
		}

		// scale it up
		b.scale(1.2f);

		// set the offset and image
		target.setOffsetX(coordX);
		target.setOffsetY(coordY);
		target.setImage(Picture.fromBitmap(b, ScalingMode.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void onError(Exception e) {
		owner.handleError(e);
	}

}
