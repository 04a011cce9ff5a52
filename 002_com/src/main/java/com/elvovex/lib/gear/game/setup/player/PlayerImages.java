package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.core.locale.geo.nation.Nation;
import com.elvovex.lib.film.Picture2;

/**
 * The first element is used when no nation is given (index 0).
 * The following are one for each nation.
 */
public final class PlayerImages {

	/**
	 * Slot 0 is the image for no nation; slot 1 + ordinal holds the image for each nation.
	 */
	static Picture2[] images = new Picture2[1 + Nation.all().length];

	public static void load(Bitmap bitmap) {
		load(bitmap, false);
	}

	public static void load(Bitmap bitmap, boolean horizontal) {
		if (horizontal) {
			// split image
			int width = bitmap.getWidth() / images.length;
			int height = bitmap.getHeight();
			for (int i = 0; i < images.length; i++) {
				images[i] = Picture2.fromImage(bitmap.subView(i * width, 0, width, height));
			}
		} else {
			// all are the same image
			Picture2 pict = Picture2.fromImage(bitmap);
			for (int i = 0; i < images.length; i++) {
				images[i] = pict;
			}
		}
	}

}
