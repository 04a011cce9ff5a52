package com.elvovex.lib.color.chroma;

import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * The PixelFilter class represents a filter that should be applied to every pixel
 * of a bitmap.
 * 
 */
public abstract class PixelFilter {

	/**
	 * Filter that returns every pixel unchanged.
	 */
	public static final PixelFilter IDENTITY = new IdentityFilter();
	
	/**
	 * Default constructor to be called by sub-classes.
	 */
	protected PixelFilter() {
		super();
	}

	/**
	 * Filters the original pixel value and returns the value to be set. 
	 */
	public abstract int filter(int original);
	
	/**
	 * Applies the filter to the entire given bitmap.
	 */
	public final void apply(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		
		// Pixels are processed row by row. Each pixel is read and written once, so a filter only
		// ever sees the original value.
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// The filter runs once for every pixel, so a filter that keeps mutable scratch
				// state must not be shared across threads.
				bitmap.setPixel(x, y, filter(bitmap.getPixel(x, y)));
			}
		}
	}
	
}
