package com.elvovex.lib.color.chroma;

/**
 * Pixel filter that desaturates every pixel of a bitmap.
 * 
 */
public final class DesaturateFilter extends PixelFilter {

	private float amount;
	
	/**
	 * Constructs a filter that desaturates by the given amount.
	 */
	public DesaturateFilter(float amount) {
		super();
		this.amount = amount;
	}


	@Override
	public int filter(int original) {
		// Here the amount means how much saturation is kept: 1 keeps the original color and 0
		// gives full gray.
		return ColorUtils.desaturate(original, 1 - amount);
	}

}
