package com.brineno.app.bundle;

import com.brineno.app.campaign.Realm;
import com.brineno.app.state.Layer;
import com.elvovex.lib.core.data.TaskRunner;
import com.elvovex.lib.base.image.Interpolation;
import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.Scaler;
import com.elvovex.lib.base.image.ScalingMode;
import com.elvovex.lib.base.image.build.ImageBuilder;
import com.elvovex.lib.boot.core.resource.Include;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.core.bitmap.OffsetBitmap;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.geom.Point;
import com.elvovex.lib.base.util.ids.Pair;

/**
 * Entry point for loading a realm from one or two includes; results and errors always reach the
 * given callback asynchronously.
 */
public final class TileLoader extends ParamParser {

	/**
	 * Wraps the caller's callback so the final realm is validated once, after all includes have
	 * loaded.
	 */
	static void load(Callback callback, Include... include) {
		ChainedLoadCallback onLoad = new ChainedLoadCallback(callback);
		loadWithIncludes(onLoad, include);
	}

	private static void loadWithIncludes(Callback callback, Include... include) {
		// Zero includes fail at once, and more than two are rejected; only one or two are
		// accepted.
		if (include.length == 0) callback.onError(new FullException("No include specified."));
		else if (include.length == 1) loadSingle(callback, include[0]);
		else if (include.length == 2) {
			// With two includes the first loads into a fresh realm, and the second is then loaded
			// into that same realm.
			IncludeLoadCallback onLoad = new IncludeLoadCallback(callback, include);
			loadSingle(onLoad, include[0]);
		}
		else callback.onError(new FullException("Max. 2 includes supported ONLY!"));
	}

	private static void loadSingle(Callback callback, Include include) {
		loadIncluded(callback, include, Realm.create());
	}

	/**
	 * Loads one include into the given realm on a task runner. Each call gets its own
	 * single-element arrays, so counters are never shared between includes.
	 */
	static void loadIncluded(Callback callback, Include include, Realm realms) {
		// state shared with the loader task
		int[] tasks = { 1 };
		int[] size = { 0 };
		boolean[] done = { false };

		// create the loader runnable
		TaskRunner.run(new ModuleConfigLoader(realms, include, tasks, done, size, callback), include);
	}

	//
	// Image helper.
	//

	static Layer pointOfLayer(ImageBuilder grid, int offsetX, int offsetY) {
		// A null grid yields a null layer, as does a build that returns null.
		if (grid != null) {
			// prepare the bitmap
			Bitmap bitmap = (Bitmap) grid.getBitmap();
			bitmap.prepare();

			// build it
			ImageBuilder builder = grid.build();
			if (builder == null) return null;

			// get the offset
			Pair pair = builder.getPlacement();
			// The placement offset is added to the caller's offset, e.g. offsets 10,5 with
			// placement 2,3 give 12,8.
			return Layer.of(Picture.of(Scaler.scale((ImageBuilder)pair.getFirst(), Interpolation.INT_SMOOTH)),
					offsetX + ((Point)pair.getSecond()).getX(), offsetY + ((Point)pair.getSecond()).getY());
		} else return null;
	}

	/**
	 * A null bitmap, or one whose offset bitmap is null, yields no layer.
	 */
	static Layer pointOfImage(Bitmap bitmap, int offsetX, int offsetY) {
		if (bitmap != null) {
			// prepare the bitmap
			bitmap.prepare();
			OffsetBitmap offset = bitmap.offsetBitmap();
			if (offset == null) return null;
			return Layer.of(Picture.fromBitmap(offset, ScalingMode.INT_SMOOTH), offsetX + offset.offsetX(), offsetY + offset.offsetY());
		} else return null;
	}

}
