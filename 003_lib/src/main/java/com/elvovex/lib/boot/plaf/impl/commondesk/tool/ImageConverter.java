/*
 * Copies pixels one at a time between an AWT BufferedImage and a Bitmap, in either direction, as
 * packed ARGB ints. A null source gives null.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.bitmap.Bitmap;

import java.awt.image.BufferedImage;

public final class ImageConverter {

	/**
	 * getRGB returns each pixel in default ARGB form, so a source of any image type copies into a
	 * blank bitmap of the same size.
	 */
	public static Bitmap fromBufferedImage(final BufferedImage src) {
		if (src != null) {
			int width = src.getWidth();
			int height = src.getHeight();
			
			Bitmap bitmap = Bitmap.blank(width, height);
			for (int row = 0; row < height; row++) {
				for (int col = 0; col < width; col++) {
					bitmap.setArgb(col, row, src.getRGB(col, row));
				}
			}
			
			return bitmap;
			
		} else {
			return null;
		}
	}

	public static java.awt.image.BufferedImage toBufferedImage(final Bitmap src) {
		if (src != null) {
			int width = src.getWidth();
			int height = src.getHeight();
			
			// TYPE_INT_ARGB keeps the alpha channel, so transparent bitmap pixels stay
			// transparent.
			BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			for (int row = 0; row < height; row++) {
				for (int col = 0; col < width; col++) {
					image.setRGB(col, row, src.getArgb(col, row));
				}
			}
			
			return image;
			
		} else {
			return null;
		}
	}
	
}
