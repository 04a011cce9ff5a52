package com.elvovex.lib.base.media.movie.pixmap;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.movie.AbstractMovie;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.SpriteLayer;

/**
 * Builds looping movies from regions of a pixmap (a sprite sheet made into a texture).
 */
public final class PixmapMovieFactory {

	private PixmapMovieFactory() {
	}

	/**
	 * A looping movie of one frame: the region (x, y, width, height) of the sheet, shown for the
	 * given duration (ms) per run.
	 */
	public static AbstractMovie create(ScaleSettings sheet, int duration, int x, int y, int width, int height) {
		SpriteLayer movie = SpriteLayer.create(sheet, width, height, true, 1);
		movie.addCell(new Placement(0, duration, 0, 0, x, y, width, height));
		return movie;
	}

	/**
	 * A looping movie of frameCount frames, each shown for frameDuration (ms). The region
	 * (x, y, width, height) of the sheet holds the frames in a grid of the given number of
	 * columns, row by row (or column by column if vertical); the movie starts at the frame with
	 * index firstFrame in that grid.
	 */
	public static AbstractMovie create(ScaleSettings sheet, int frameCount, int frameDuration, int firstFrame, int columns, boolean vertical, int x, int y, int width, int height) {
		int frames = firstFrame + frameCount;
		int rows = (frames + columns - 1) / columns;
		int frameWidth = width / columns;
		int frameHeight = height / rows;
		SpriteLayer movie = SpriteLayer.create(sheet, frameWidth, frameHeight, true, frameCount);
		for (int i = 0; i < frameCount; i++) {
			int index = firstFrame + i;
			int column = vertical ? index / rows : index % columns;
			int row = vertical ? index % rows : index / columns;
			movie.addCell(new Placement(i * frameDuration, frameDuration, 0, 0, x + column * frameWidth, y + row * frameHeight, frameWidth, frameHeight));
		}
		return movie;
	}
}
