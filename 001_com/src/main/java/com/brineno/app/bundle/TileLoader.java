/*
 * Entry point for loading a realm from one or two include paths, plus helpers that turn bitmaps or
 * frames into offset layers. load wraps the caller's callback so that the finished realm is
 * validated first. loadWithIncludes then either loads a single include into a fresh realm, or
 * chains a second include through IncludeLoadCallback so that both fill the same realm.
 * loadIncluded starts the text load with a ModuleConfigLoader that owns the shared task counter,
 * size and done flag.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.movie.MovieFrame;
import com.brineno.app.campaign.Realm;
import com.brineno.app.state.Layer;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.geometry.Point2;

public final class TileLoader extends ParamParser {

	static void load(Callback callback, Path... include) {
		ChainedLoadCallback onLoad = new ChainedLoadCallback(callback);
		loadWithIncludes(onLoad, include);
	}

	private static void loadWithIncludes(Callback callback, Path... include) {
		// Zero includes and more than two includes fail right away through the callback, so
		// nothing is loaded in those cases.
		if (include.length == 0) callback.fail(new FullException("No include specified."));
		else if (include.length == 1) loadSingle(callback, include[0]);
		else if (include.length == 2) {
			// The first include is loaded into a new realm, and its callback then loads include[1]
			// into that same realm.
			IncludeLoadCallback onLoad = new IncludeLoadCallback(callback, include);
			loadSingle(onLoad, include[0]);
		}
		else callback.fail(new FullException("Max. 2 includes supported ONLY!"));
	}

	private static void loadSingle(Callback callback, Path include) {
		loadIncluded(callback, include, Realm.create());
	}

	static void loadIncluded(Callback callback, Path include, Realm realms) {
		// state shared with the loader task
		int[] tasks = { 1 };
		// One-element arrays let the loader and its callbacks update these counters in place; the
		// task count starts at 1 and the done flag starts false.
		int[] size = { 0 };
		boolean[] done = { false };

		// create the loader runnable
		Loader.loadText(new ModuleConfigLoader(realms, include, tasks, done, size, callback), include);
	}

	//
	// Image helper.
	//

	static Layer pointOfLayer(MovieFrame grid, int offsetX, int offsetY) {
		if (grid != null) {
			// prepare the bitmap
			Bitmap bitmap = (Bitmap) grid.getSymbol();
			// Faint pixels are cleared before compressing, so they do not affect the compressed
			// frame or the trimmed bounds.
			bitmap.clearFaint();

			// build it
			MovieFrame builder = grid.compress();
			if (builder == null) return null;

			// get the offset
			Pair pair = builder.trim();
			// The trim offset is added to the caller's offset; for example, offset 10 plus a trim
			// of 3 places the layer at 13.
			return Layer.create(Picture2.fromFilm((MovieFrame)pair.getFirst(), ScaleMode.SMOOTH),
					offsetX + ((Point2)pair.getSecond()).getX(), offsetY + ((Point2)pair.getSecond()).getY());
		} else return null;
	}

	static Layer pointOfImage(Bitmap bitmap, int offsetX, int offsetY) {
		if (bitmap != null) {
			// prepare the bitmap
			bitmap.clearFaint();
			SubBitmap offset = bitmap.trimmedView();
			// If the bitmap has no trimmed view, no layer is made, and null is returned as it is
			// for a null bitmap.
			if (offset == null) return null;
			return Layer.create(Picture2.fromImage(offset, PictureFormat.INT_SMOOTH), offsetX + offset.getOffsetX(), offsetY + offset.getOffsetY());
		} else return null;
	}

}
