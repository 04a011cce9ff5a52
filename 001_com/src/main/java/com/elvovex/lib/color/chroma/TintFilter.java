package com.elvovex.lib.color.chroma;

/**
 * Pixel filter that tints every pixel of a bitmap.
 * 
 */
public final class TintFilter extends PixelFilter {

	/** The tint color used for multiplication. */
	final private int tint;

	/**
	 * Constructs a filter that applies the given color tint using multiplication.
	 */
	public TintFilter(int tint) {
		super();
		this.tint = tint;
	}

	/**
	 * Filters the original pixel value and returns the value to be set.
	 */
	public int filter(int original) {
		// The channels are multiplied by the tint, so this filter can only darken a pixel or lower
		// its alpha.
		return ColorUtils.tint(original, tint);
	}
	
	
}
