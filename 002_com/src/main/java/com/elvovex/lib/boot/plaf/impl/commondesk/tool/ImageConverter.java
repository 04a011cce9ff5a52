/*
 * Converts a Bitmap to an AWT image by copying each pixel's ARGB value into a new TYPE_INT_ARGB
 * BufferedImage of the same size; a null bitmap gives null.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.draw.Bitmap;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Utility to convert from AWT Images to our Bitmaps.
 *
 */
public final class ImageConverter {

	public static Bitmap fromImage(Image image) {
		throw new RuntimeException("Needs implementation.");
	}
	
	public static Image toImage(Bitmap bitmap) {
		if (bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			// A zero width or height makes this constructor throw IllegalArgumentException.
			BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					image.setRGB(x, y, bitmap.getArgb(x, y));
				}
			}
			return image;
		} else {
			return null;
		}
	}
	
}
