/*
 * Fills the main image of tiles[index], which is shared with the owner. The bitmap is trimmed and
 * stored as an INT_SMOOTH Picture2 with its trim offsets, and then finishTask is called. A failure
 * only reaches the owner's reportError and does not call finishTask.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.ImageLayer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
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
	
	public void loadImage(final Bitmap image) {
		image.clearFaint();
		final SubBitmap data = image.trimmedView();
		// trimmedView may return null when nothing remains; in that case the image is null and
		// both offsets are 0.
		tiles[index].setImage(data != null ? Picture2.fromImage(data, PictureFormat.INT_SMOOTH) : null);
		tiles[index].setOffsetX(data != null ? data.getOffsetX() : 0);
		tiles[index].setOffsetY(data != null ? data.getOffsetY() : 0);
		owner.finishTask();
	}

	@Override
	public void fail(Exception error) {
		owner.reportError("Error loading image: " + error);
	}

	@Override
	public void succeed(Object result) {
		loadImage((Bitmap)result);
	}
	
}
