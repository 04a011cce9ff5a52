package com.elvovex.lib.core.display.image;

import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * Pixel tools for bitmaps.
 */
public final class BitmapTools {

	private BitmapTools() {
	}

	/**
	 * Sets the alpha of every pixel to the given value (0-255); 0xFF makes the bitmap opaque.
	 */
	public static void setAlpha(Bitmap bitmap, int alpha) {
		for (int y = 0; y < bitmap.getHeight5(); y++) {
			for (int x = 0; x < bitmap.getWidth5(); x++) {
				bitmap.setAlpha(x, y, (byte)alpha);
			}
		}
	}

}
