/*
 * Starts loading one or two include bundles and turns loaded images into placed image layers.
 * loadIncludes wraps the caller in a SingleIncludeLoader, so the finished include set is validated
 * before it is forwarded. With two files, the first is loaded into a fresh set, and a
 * DualIncludeLoader then loads the second into that same set. Each include is read as text by
 * BatchLoader and handed to a ConfigLoader together with shared counters. The tile helpers clear
 * transparency, trim empty borders and shift the given position by the trimmed offset.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.IncludeSet;
import com.elrefen.app.graphics.aspect.ImageLayer;
import com.elvovex.lib.boot.host.file.FileNode;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.draw.SubBitmap;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.pict.PictImage;
import com.elvovex.lib.pict.PictImageFormat;
import com.elvovex.lib.animation.PackedAnimation;
import com.elvovex.lib.util.data.Placement;
import com.elvovex.lib.geom.grid.Point;

public final class IncludeLoader extends LoaderSupport {

	static void loadIncludes(Callback callback, FileNode... includes) {
		dispatchIncludes(new SingleIncludeLoader(callback), includes);
	}

	private static void dispatchIncludes(Callback callback, FileNode... includes) {
		// Zero includes, or more than two, are reported to the callback as errors, and nothing is
		// loaded.
		if (includes.length == 0) {
			callback.accept(new LocalizedException("No include specified."));
		} else if (includes.length == 1) {
			loadSingleInclude(callback, includes[0]);
		} else if (includes.length == 2) {
			loadSingleInclude(new DualIncludeLoader(callback, includes), includes[0]);
		} else {
			callback.accept(new LocalizedException("Max. 2 includes supported ONLY!"));
		}
	}

	/**
	 * Loads a single bundle into a fresh include set.
	 */
	private static void loadSingleInclude(Callback callback, FileNode include) {
		loadIncludeWith(callback, include, IncludeSet.create());
	}

	/**
	 * Loads all resources referenced by the given include into the include set.
	 */
	static void loadIncludeWith(final Callback callback, FileNode root, final IncludeSet includes) {
		// One-element arrays let every holder share and change the same value. remainingLoads
		// starts at 1, remainingTasks starts at 0 and finished starts false.
		final int[] remainingLoads = new int[1]; // reference value instead
		remainingLoads[0] = 1;
		final int[] remainingTasks = new int[]{0};
		final boolean[] finished = new boolean[]{false}; // once only
		BatchLoader.loadTextAsync(new ConfigLoader(includes, root, remainingLoads, finished, remainingTasks, callback), root);
	}

	static ImageLayer tileFromEntry(PackedAnimation packed, int x, int y) {
		if (packed != null) {
			// clear alpha
			Bitmap bitmap = packed.getBitmap();
			bitmap.clearTransparent();

			// EMPTY means nothing visible remains and yields no layer, while a null result from
			// compress keeps the original animation.
			PackedAnimation trimmedPacked = packed.compress();
			if (trimmedPacked == PackedAnimation.EMPTY) {
				return null;
			} else {
				PackedAnimation finalPacked = (trimmedPacked != null) ? trimmedPacked : packed;
				// trim crops the animation and returns the offset of the kept area, which is added
				// to x and y; e.g. an offset of (4, 2) at (10, 10) places the layer at (14, 12).
				Placement<PackedAnimation, Point> placement = finalPacked.trim();
				PackedAnimation animation = placement.getContent();
				return ImageLayer.create(
						Pict.fromImage(PictImage.create(animation, PictImageFormat.INT_SMOOTH)),
						x + placement.getOffset().getX(),
						y + placement.getOffset().getY()
				);
			}
		} else {
			return null;
		}
	}

	static ImageLayer tileFromSurface(Bitmap bitmap, int x, int y) {
		if (bitmap != null) {
			// clear alpha
			bitmap.clearTransparent();

			SubBitmap trimmedBitmap = bitmap.trim();
			if (trimmedBitmap == null) {
				// empty bitmap
				return null;
			} else {
				// The left and top margins removed by trimming are added to the position, so the
				// visible pixels keep their place relative to the untrimmed bitmap.
				return ImageLayer.create(
						Pict.fromBitmapFormat(trimmedBitmap, PictFormat.INT_SMOOTH),
						x + trimmedBitmap.findLeftMargin(),
						y + trimmedBitmap.findTopMargin()
				);
			}
		} else {
			return null;
		}
	}
}
