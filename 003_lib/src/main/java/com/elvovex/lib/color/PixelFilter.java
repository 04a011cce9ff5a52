package com.elvovex.lib.color;

import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * Filters pixels a bitmap, one at a time.
 * 
 */
public abstract class PixelFilter {

	/**
	 * The identity filter. Does nothing and returns exactly the same pixel values as it was given.
	 */
	public final static PixelFilter IDENTITY = new IdentityFilter();

	/**
	 * Hidden constructor.
	 */
	protected PixelFilter() {
		// nothing to do
	}	
	
	/**
	 * Called for each pixel as defined by ARGB value. The result is the new filtered pixel by which
	 * the original pixel is replaced.
	 * 
	 * @param argb the original pixel color value in ARGB.
	 * @return the filtered pixel color value in ARGB.
	 */
	public abstract int filterPixel(int argb);
	
	/**
	 * Runs through all the pixels of the graphic image applying this filter for each one.
	 * 
	 * @param bitmap the bitmap to filter.
	 */
	public final void filter(Bitmap bitmap) {
        // Pixels are read and written back in place, so the bitmap is overwritten row by row and
        // the filter must not depend on neighbouring pixels.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        
        // go through all the pixels...
        for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// convert to filter pixel...
				final int argb = bitmap.getArgb(x, y);
				// The filter is called once per pixel in row order, so a stateful filter sees
				// pixels top to bottom, left to right.
				int filteredColor = filterPixel(argb);
				// and apply...
				bitmap.setArgb(x, y, filteredColor);
			}
        }
	}
	
}
