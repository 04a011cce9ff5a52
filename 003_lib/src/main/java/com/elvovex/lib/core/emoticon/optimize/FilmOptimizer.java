package com.elvovex.lib.core.emoticon.optimize;

import com.elvovex.lib.base.graphics.filter.Options;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.core.emoticon.Optimizer;
import com.elvovex.lib.film.Film;

/**
 * Optimizes an uploaded film: its image (the sheet its frames are cut from) is reduced to the
 * colors the settings allow (see Optimizer). A film that already fits is returned as it is.
 */
public final class FilmOptimizer {

	private FilmOptimizer() {
	}

	public static Film optimize(Film film, Options settings) {
		Bitmap image = film.getImage();
		Bitmap reduced = Optimizer.DEFAULT.reduce(image, settings);
		if (reduced == image) {
			return film;
		}
		Film result = film.copy();
		result.setImage(reduced);
		return result;
	}
}
