/*
 * Same slicing as the tile callback. The delivered strip is filtered when a PixelFilter is given
 * and cut into count tiles of equal width. Each tile is stored in tiles[i] with its position in
 * points[i], and then finishTask is called. A layerName selects parsing each tile as a movie
 * frame; otherwise the tile is trimmed with trimmedView.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.movie.MovieCodec;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.color.PixelFilter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.render.task.Callback;

class TileLoadFallbackCallback extends Callback {

	final ModuleConfigLoader owner;
	final PixelFilter filter;
	final int count;
	final Point2[] points;
	final int pointX;
	final int pointY;
	final String layerName;
	final Picture2[] tiles;
	
	TileLoadFallbackCallback(final ModuleConfigLoader owner, final PixelFilter filter, final int count, final Point2[] points, final int pointX, final int pointY, final String layerName, final Picture2[] tiles) {
		this.owner = owner;
		this.filter = filter;
		this.count = count;
		this.points = points;
		this.pointX = pointX;
		this.pointY = pointY;
		this.layerName = layerName;
		this.tiles = tiles;
	}
	
	public void loadTiles(final Bitmap image) {
		image.clearFaint();
		
		if (filter != null) {
			filter.filter(image);
		}
		
		// the image holds the tiles side by side
		final int tileSize = image.getWidth() / count;
		for (int i = 0; i < count; i++) {
			final Bitmap tileImage = image.crop(i * tileSize, 0, tileSize, image.getHeight());
			points[i] = Point2.of(pointX, pointY);
			if (layerName != null) {
				final MovieFrame layer = MovieCodec.parseFrame(tileImage, layerName).compress();
				// A null frame leaves tiles[i] null, while points[i] still holds the base point.
				if (layer != null) {
					tiles[i] = Picture2.fromFilm(layer, ScaleMode.SMOOTH);
					points[i] = Point2.of(points[i].getX(), points[i].getY());
				} else {
					tiles[i] = null;
				}
			} else {
				final SubBitmap data = tileImage.trimmedView();
				if (data != null) {
					tiles[i] = Picture2.fromImage(data, PictureFormat.INT_SMOOTH);
					points[i] = Point2.of(points[i].getX() + data.getOffsetX(), points[i].getY() + data.getOffsetY());
				} else {
					tiles[i] = null;
				}
			}
		}
		owner.finishTask();
	}

	@Override
	public void fail(Exception error) {
		// Errors go to handleError; finishTask is not called on this path.
		owner.handleError(error);
	}

	@Override
	public void succeed(Object result) {
		loadTiles((Bitmap)result);
	}
	
}
