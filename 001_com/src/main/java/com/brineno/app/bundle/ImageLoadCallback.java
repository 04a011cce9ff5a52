package com.brineno.app.bundle;

import com.brineno.app.data.ImageLayer;
import com.elvovex.lib.base.media.Picture;
import com.elvovex.lib.base.media.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.sys.image.TrimmedImage;
import com.elvovex.lib.boot.render.task.Callback;

class ImageLoadCallback extends Callback {

	final ImageLayer[] tiles;
	final int index;
	final ModuleConfigLoader owner;
	
	ImageLoadCallback(final ModuleConfigLoader owner, final ImageLayer[] tiles, final int index) {
		this.owner = owner;
		this.tiles = tiles;
		this.index = index;
	}
	
	/**
	 * Stores the trimmed picture and its offset in the main slot of one layer, then counts the
	 * task done.
	 */
	public void loadImage(final Bitmap image) {
		image.prepare();
		final TrimmedImage data = image.trimmed();
		// A fully transparent image trims to null, leaving no picture and a zero offset.
		tiles[index].setImage(data != null ? Picture.fromTrimmed(data, ScalingMode.INT_SMOOTH) : null);
		tiles[index].setOffsetX(data != null ? data.x() : 0);
		tiles[index].setOffsetY(data != null ? data.y() : 0);
		owner.finishTask();
	}

	/**
	 * Reports the error without calling finishTask, so this task is never counted done.
	 */
	@Override
	public void onError(Exception error) {
		owner.reportError("Error loading image: " + error);
	}

	@Override
	public void onResult(Object result) {
		loadImage((Bitmap)result);
	}
	
}
