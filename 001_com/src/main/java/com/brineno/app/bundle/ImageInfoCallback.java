/*
 * Fills the alternate image of one ImageLayer in an array shared with the owner. The bitmap is
 * trimmed, converted to an INT_SMOOTH Picture2 and stored together with its trim offsets, and then
 * the owner's finishTask is called. Errors go to reportError instead, and finishTask is not called
 * on that path.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.ImageLayer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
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
	
	public void loadImageInfo(final Bitmap image) {
		image.clearFaint();
		final SubBitmap data = image.trimmedView();
		// A null trimmed view means nothing is left after trimming, and the alternate image is
		// then set to null.
		tiles[index].setAltImage(data != null ? Picture2.fromImage(data, PictureFormat.INT_SMOOTH) : null);
		tiles[index].setAltOffsetX(data != null ? data.getOffsetX() : 0);
		// When trimming yields nothing both offsets are 0, as for the main image.
		tiles[index].setAltOffsetY(data != null ? data.getOffsetY() : 0);
		owner.finishTask();
	}

	@Override
	public void fail(Exception error) {
		owner.reportError("Error loading image: " + error);
	}

	@Override
	public void succeed(Object result) {
		loadImageInfo((Bitmap)result);
	}
	
}
