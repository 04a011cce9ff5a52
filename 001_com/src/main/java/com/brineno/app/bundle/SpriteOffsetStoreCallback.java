package com.brineno.app.bundle;

import com.brineno.app.data.ImageFrame;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Same as SpriteOffsetCallback, but the result goes into the frame's alt image and alt offsets.
 */
class SpriteOffsetStoreCallback extends Callback {

	final ModuleConfigLoader owner;
	final int offsetX, offsetY;
	final ImageFrame target;

	SpriteOffsetStoreCallback(ModuleConfigLoader owner, int offsetX, int offsetY, ImageFrame target) {
		this.owner = owner;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.target = target;
	}

	@Override
	public void succeed(Object cookie) {
		Bitmap result = (Bitmap) cookie;
		Bitmap b = result;

		// adjust the sprite offset if the bitmap has one
		int coordX = offsetX;
		int coordY = offsetY;
		b.clearFaint();
		SubBitmap offset = b.trimmedView();
		if (offset != null) {
			// we got an image with offset
			b = offset;
			// For example, a base of 4,6 plus a trim of 1,2 gives 5,8; the offset itself is not
			// scaled.
			coordX += offset.getOffsetX();
			coordY += offset.getOffsetY();
		}

		// brighten it: color channels scaled by 1.2
		b.scale(1.2f);

		// set the offset and image
		target.setAltOffsetX(coordX);
		target.setAltOffsetY(coordY);
		target.setAltImage(Picture2.fromImage(b, PictureFormat.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void fail(Exception e) {
		owner.handleError(e);
	}

}
