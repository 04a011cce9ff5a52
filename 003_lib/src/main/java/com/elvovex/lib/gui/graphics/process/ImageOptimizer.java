package com.elvovex.lib.gui.graphics.process;

import com.elvovex.lib.base.graphics.filter.Options;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.core.emoticon.Optimizer;
import com.elvovex.lib.film.Picture2;

/**
 * Optimizes an uploaded picture: its image is reduced to the colors the settings allow (see
 * Optimizer). A picture that already fits, or an animated (scalable) one, is returned as it is.
 */
public final class ImageOptimizer {

	private ImageOptimizer() {
	}

	public static Picture2 optimize(Picture2 image, Options settings) {
		if (image.isScalable()) {
			return image;
		}
		Bitmap color = image.getColor();
		Bitmap reduced = Optimizer.DEFAULT.reduce(color, settings);
		if (reduced == color) {
			return image;
		}
		Picture2 result = image.copy();
		result.setFrame(reduced);
		return result;
	}
}
