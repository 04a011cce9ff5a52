/*
 * Splits a loaded horizontal strip into tileCount equal-width pieces and installs them, with
 * per-tile border offsets, as the animation set's primary tiles. Each piece becomes a picture in
 * one of two ways: from the named layer of a parsed frame, or from the bitmap's trimmed view. The
 * owning loader is then told one task finished, and failures go to its error handler.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.movie.MovieCodec;
import com.elvovex.lib.movie.MovieFrame;
import com.brineno.app.world2.AnimationSet;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.render.task.Callback;

class TileStripCallback extends Callback {

	final ModuleConfigLoader owner;
	final int tileCount;
	final int offsetX, offsetY;
	final String layerName;
	final AnimationSet target;

	TileStripCallback(ModuleConfigLoader owner, int tileCount, int offsetX, int offsetY,
					  String layerName, AnimationSet target) {
		this.owner = owner;
		this.tileCount = tileCount;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.layerName = layerName;
		this.target = target;
	}

	@Override
	public void succeed(Object cookie) {
		Bitmap result = (Bitmap) cookie;
		// Faint pixels are cleared once on the whole strip, so every cropped piece starts from the
		// cleaned bitmap.
		result.clearFaint();

		// we now have the tile collection; break it up in pieces
		Picture2[] tiles = new Picture2[tileCount];
		int[] borderX = new int[tileCount];
		int[] borderY = new int[tileCount];
		// Integer division: a 258-pixel strip with tileCount 4 gives 64-pixel tiles at x 0, 64,
		// 128 and 192, and the last 2 columns are left out.
		int tileWidth = result.getWidth() / tiles.length;
		for (int j = 0; j < tiles.length; j++) {
			// (crop the bitmap and corresponding border)
			Bitmap b = result.crop(j * tileWidth, 0, tileWidth, result.getHeight());
			// Every border starts at the configured offset; only the trimmed-bitmap path below
			// adds a per-tile shift.
			borderX[j] = offsetX;
			borderY[j] = offsetY;

			// get image either from layer or bitmap
			if (layerName != null) {
				// In the layer path, the configured offsets are kept unchanged, and a null
				// compressed frame leaves that tile null.
				MovieFrame i = MovieCodec.parseFrame(b, layerName).compress();
				if (i == null) tiles[j] = null;
				else tiles[j] = Picture2.fromFilm(i, ScaleMode.SMOOTH);
			} else {
				SubBitmap offset = b.trimmedView();
				if (offset == null) tiles[j] = null;
				else {
					// we got an image with offset
					tiles[j] = Picture2.fromImage(offset, PictureFormat.INT_SMOOTH);
					// The trim offset is added to the configured one; for example, offsetX 5 with
					// a trim of 7 gives border 12.
					borderX[j] += offset.getOffsetX();
					borderY[j] += offset.getOffsetY();
				}
			}
		}

		// set the tiles in
		target.setPrimary(tiles, borderX, borderY);
		owner.finishTask();
	}

	@Override
	public void fail(Exception e) {
		owner.handleError(e);
	}

}
