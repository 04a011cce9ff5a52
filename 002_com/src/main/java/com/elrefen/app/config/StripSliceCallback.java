/*
 * Slices a horizontal strip bitmap into count equal frames for a frame target. The whole strip
 * first has its transparency cleared and the optional filter applied. Each slice is then either
 * read as a palette-based animation or trimmed to its visible area. The frames and their offsets
 * are committed to the target, and the loader is told that the task finished. Failures go to the
 * loader's fail method.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.world.board.strip.FrameTarget;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.pict.PictImage;
import com.elvovex.lib.pict.PictImageFormat;
import com.elvovex.lib.animation.AnimationLoader;
import com.elvovex.lib.animation.PackedAnimation;
import com.elvovex.lib.pict.filter.BitmapFilter;

class StripSliceCallback extends Callback {

	final BitmapFilter filter;
	final int count;
	final int offsetX;
	final int offsetY;
	final String paletteName;
	final FrameTarget target;
	final ConfigLoader outer;

	StripSliceCallback(ConfigLoader outer, BitmapFilter filter, int count, int offsetX, int offsetY, String paletteName, FrameTarget target) {
		this.outer = outer;
		this.filter = filter;
		this.count = count;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.paletteName = paletteName;
		this.target = target;
	}

	@Override
	public void update(float progress) {
	}

	@Override
	public void succeed(Object object) {
		sliceTiles((Bitmap) object);
	}

	public void sliceTiles(Bitmap total) {
		// clear alpha
		total.clearTransparent();

		// run filter
		if (filter != null) {
			filter.apply(total);
		}

		// slice into individual zones (preserve but unify the offset)
		int eachWidth = total.getWidth() / count;
		// count must be positive because it divides the width; pixels past count times eachWidth
		// are left out, e.g. a 100-pixel strip with count 3 gives three 33-pixel slices.
		Picture2[] tiles = new Picture2[count];
		int[] offsetXValues = new int[count];
		int[] offsetYValues = new int[count];
		for (int i = 0; i < tiles.length; i++) {
			Bitmap bitmapZone = total.subimage(eachWidth * i, 0, eachWidth, total.getHeight());
			// Every frame starts from the same configured offset, and only trimmed bitmap frames
			// add the margins they lost.
			offsetXValues[i] = offsetX;
			offsetYValues[i] = offsetY;
			if (paletteName != null) {
				PackedAnimation animation = AnimationLoader.load(bitmapZone, paletteName);
				PackedAnimation trimmedAnimation = animation.compress();
				// An animation with nothing visible leaves a null frame, while a null result from
				// compress keeps the uncompressed animation.
				if (trimmedAnimation == PackedAnimation.EMPTY) {
					tiles[i] = null;
				} else {
					PackedAnimation finalAnimation = (trimmedAnimation != null) ? trimmedAnimation : animation;
					tiles[i] = Picture2.fromPicture(PictImage.create(finalAnimation, PictImageFormat.INT_SMOOTH));
				}
			} else {
				SubBitmap trimmedBitmap = bitmapZone.trim();
				if (trimmedBitmap == null) {
					tiles[i] = null;
				} else {
					tiles[i] = Picture2.fromImage(trimmedBitmap, PictureFormat.INT_SMOOTH);
					// Adding the trimmed margins keeps the visible pixels in place within the
					// slice; e.g. an offsetX of 5 with a left margin of 3 gives 8.
					offsetXValues[i] += trimmedBitmap.findLeftMargin();
					offsetYValues[i] += trimmedBitmap.findTopMargin();
				}
			}
		}

		// commit
		target.setFrames(tiles, offsetXValues, offsetYValues);

		// done
		outer.finishTask();
	}

	@Override
	public void fail(Exception exception) {
		outer.fail(exception);
	}
}
