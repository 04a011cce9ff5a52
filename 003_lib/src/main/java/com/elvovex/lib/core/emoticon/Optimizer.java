package com.elvovex.lib.core.emoticon;

import com.elvovex.lib.base.graphics.filter.Options;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.common.image.filter.ColorQuantizer;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Toon;

/**
 * Optimizes uploaded images before use: an image with more distinct colors than the settings'
 * level allows gets its color channels rounded to fit that many colors (alpha is kept). An image
 * that already fits is returned as it is; otherwise a copy with the reduced image is returned.
 */
public final class Optimizer {

	public static final Optimizer DEFAULT = new Optimizer();

	private Optimizer() {
	}

	/**
	 * Returns the bitmap itself if it fits the settings, else a reduced copy of it.
	 */
	public Bitmap reduce(Bitmap bitmap, Options settings) {
		int level = settings.getLevel();
		// countDistinct gives -1 as soon as there are more colors than the level
		if (bitmap == null || level <= 0 || bitmap.countDistinct(level, false) >= 0) {
			return bitmap;
		}

		// bits for all channels: 256 colors give 3-3-2, 4096 colors 4-4-4 (at least 1 per channel)
		int bits = Math.max(3, 31 - Integer.numberOfLeadingZeros(level));
		bits = Math.min(24, bits);
		int redBits = bits / 3 + ((bits % 3) > 0 ? 1 : 0);
		int greenBits = bits / 3 + ((bits % 3) > 1 ? 1 : 0);
		int blueBits = bits / 3;

		Bitmap result = bitmap.cloneBitmap();
		ColorQuantizer.roundTo(result, redBits, greenBits, blueBits);
		return result;
	}

	public Toon optimize(Toon toon, Options settings) {
		Bitmap frame = toon.getFrame();
		Bitmap reduced = reduce(frame, settings);
		if (reduced == frame) {
			return toon;
		}
		Toon result = toon.copy();
		result.setFrame(reduced);
		return result;
	}

	public Clip optimize(Clip clip, Options settings) {
		Bitmap frame = clip.getFrame();
		Bitmap reduced = reduce(frame, settings);
		if (reduced == frame) {
			return clip;
		}
		Clip result = clip.copy();
		result.setFrame(reduced);
		return result;
	}
}
