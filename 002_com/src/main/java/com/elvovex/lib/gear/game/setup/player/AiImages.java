/*
 * Fills six shared picture slots that AI agent sprites read by index. It either puts one picture
 * in all six slots or cuts six equal strips from one bitmap.
 */
package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.film.Picture2;

public final class AiImages {

	static Picture2[] images = new Picture2[6];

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
