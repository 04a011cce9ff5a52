package com.elvovex.lib.color.chroma;
import com.elvovex.lib.color.PixelFilter;

/**
 * Pixel filter that leaves every pixel unchanged.
 * 
 */
final class IdentityFilter extends PixelFilter {

	/**
	 * Returns the original pixel value.
	 */
	public int filter(int original) {
		// The value is returned unchanged, including its alpha.
		return original;
	}
	
}
