/*
 * Cuts a loaded sheet into a two-dimensional array of pictures for the target grid, with one
 * column per Trend value and one row per Heading value. splitX keeps the rows separate and splitY
 * keeps the columns separate; an unsplit axis becomes one full-width or full-height strip. Each
 * piece becomes either a sampled animation or a trimmed still picture, and the array is installed
 * before the loader is told one task finished.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.MovieFrame;
import com.brineno.app.component.enums.Heading;
import com.brineno.app.component.enums.Trend;
import com.brineno.app.data.Grid;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.render.task.Callback;

class SpriteSheetCallback extends Callback {

	final ModuleConfigLoader owner;
	final boolean splitX, splitY;
	final int sampleSize, sampleStep;
	final Grid target;

	SpriteSheetCallback(ModuleConfigLoader owner, boolean splitX, boolean splitY,
						int sampleSize, int sampleStep, Grid target) {
		this.owner = owner;
		this.splitX = splitX;
		this.splitY = splitY;
		this.sampleSize = sampleSize;
		this.sampleStep = sampleStep;
		this.target = target;
	}

	@Override
	public void succeed(Object cookie) {
		Bitmap result = (Bitmap) cookie;
		// figure out tile count
		int columnCount = Trend.getAll().length;
		// Integer division drops leftover pixels: if there are 4 trend values, a 402-pixel-wide
		// sheet gives 100-pixel columns and the last 2 pixel columns are never cropped.
		int spriteWidth = result.getWidth() / columnCount;
		int rowCount = Heading.getAll().length;
		int spriteHeight = result.getHeight() / rowCount;

		// set the tiles in
		Picture2[][] tiles = new Picture2[splitX ? Heading.getAll().length : 1][splitY ? Trend.getAll().length : 1];
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[0].length; j++) {
				// crop out sprite
				Bitmap b;
				if (splitX) {
					// i walks Heading rows and j walks Trend columns, so with 100x100 sprites,
					// tile [1][2] is cropped at x 200, y 100.
					if (splitY) b = result.crop(j * spriteWidth, i * spriteHeight, spriteWidth, spriteHeight);
					else b = result.crop(0, i * spriteHeight, result.getWidth(), spriteHeight);
				} else if (splitY) b = result.crop(j * spriteWidth, 0, spriteWidth, result.getHeight());
				else b = result.crop(0, 0, result.getWidth(), result.getHeight());

				// if active, then sample sprite from bitmap, otherwise, check for potential offset
				Picture2 p;
				if (sampleSize > 0) {
					b.clearFaint();
					// The piece is treated as sampleSize frames side by side: a 120-pixel-wide
					// piece with sampleSize 3 gives 40-pixel cells at x 0, 40 and 80.
					int w = b.getWidth() / sampleSize;
					int h = b.getHeight();
					MovieFrame builder = MovieFrame.create(b, w, h, true, sampleSize);
					for (int sample = 0; sample < sampleSize; sample++) {
						builder.addCell(new Placement(sample * sampleStep, sampleStep, 0, 0, sample * w, 0, w, h));
					}
					MovieFrame image = builder.compress();
					// A null compressed frame leaves this tile null instead of failing the whole
					// load.
					if (image == null) p = null;
					else p = Picture2.fromFilm(image, ScaleMode.SMOOTH);
				} else {
					// prepare and check for offset
					b.clearFaint();
					SubBitmap offset = b.trimmedView();
					// An absent trimmed view also gives a null tile, and unlike the strip
					// callbacks, the trimmed offset is not recorded.
					if (offset == null) p = null;
					else p = Picture2.fromImage(offset, PictureFormat.INT_SMOOTH);
				}
				tiles[i][j] = p;
			}
		}
		target.setTiles(tiles);
		owner.finishTask();
	}

	@Override
	public void fail(Exception e) {
		owner.handleError(e);
	}

}
