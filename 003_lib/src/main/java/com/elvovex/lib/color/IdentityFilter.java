package com.elvovex.lib.color;

/**
 * Filter that passes through the exact color.
 * 
 */
class IdentityFilter extends PixelFilter {
	
	/**
	 * Returns the input unchanged, so filtering with it leaves the bitmap as it was.
	 */
	@Override
	public int filterPixel(int argb) {
		return argb;
	}

}
