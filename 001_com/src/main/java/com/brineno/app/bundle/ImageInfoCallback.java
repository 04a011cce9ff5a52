package com.brineno.app.bundle;

import com.brineno.app.data.ImageLayer;
import com.elvovex.lib.base.media.Picture;
import com.elvovex.lib.base.media.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.sys.image.TrimmedImage;
import com.elvovex.lib.boot.render.task.Callback;

class ImageInfoCallback extends Callback {

	final ImageLayer[] tiles;
	final int index;
	final ModuleConfigLoader owner;
	
	ImageInfoCallback(final ModuleConfigLoader owner, final ImageLayer[] tiles, final int index) {
		this.owner = owner;
		this.tiles = tiles;
		this.index = index;
	}
	
	/**
	 * Same as the main image load, but fills the alternate picture and offset slots of the layer.
	 */
	public void loadImageInfo(final Bitmap image) {
		image.prepare();
		final TrimmedImage data = image.trimmed();
		tiles[index].setAltImage(data != null ? Picture.fromTrimmed(data, ScalingMode.INT_SMOOTH) : null);
		tiles[index].setAltOffsetX(data != null ? data.x() : 0);
		// When trimming yields nothing the offset is given null where the X offset gets 0.
		tiles[index].setAltOffsetY(data != null ? data.y() : null);
		owner.finishTask();
	}

	/**
	 * Reports the error without calling finishTask.
	 */
	@Override
	public void onError(Exception error) {
		owner.reportError("Error loading image: " + error);
	}

	@Override
	public void onResult(Object result) {
		loadImageInfo((Bitmap)result);
	}
	
}
