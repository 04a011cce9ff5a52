package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.core.locale.geo.nation.Nation;
import com.elvovex.lib.pict.Pict;

/**
 * The first element is used when no nation is given (index 0).
 * The following are one for each nation.
 */
public final class PlayerImages {

	/**
	 * Slot 0 is the image for no nation; slot 1 + ordinal holds the image for each nation.
	 */
	static Pict[] images = new Pict[1 + Nation.all().length];

	public static void load(Bitmap bitmap) {
		load(bitmap, false);
	}

	public static void load(Bitmap bitmap, boolean horizontal) {
		if (horizontal) {
			// split image
			int width = bitmap.getWidth() / images.length;
			int height = bitmap.getHeight();
			for (int i = 0; i < images.length; i++) {
				images[i] = Pict.fromBitmap(bitmap.subimage(i * width, 0, width, height));
			}
		} else {
			// all are the same image
			Pict pict = Pict.fromBitmap(bitmap);
			for (int i = 0; i < images.length; i++) {
				images[i] = pict;
			}
		}
	}

}
