package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.pict.Pict;

/**
 * Holds one picture per AI level, indexed by ordinal, used by AgentFactory.
 */
public final class AiImages {

	static Pict[] images = new Pict[6];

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
