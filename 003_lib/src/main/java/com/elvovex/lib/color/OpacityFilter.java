package com.elvovex.lib.color;

/**
 * Filter that perform an opaqueness (transparency) operation on each pixel.
 */
public final class OpacityFilter extends PixelFilter {

	private float amount;
	
	public OpacityFilter(float amount) {
		this.amount = amount;
	}
	
	@Override
	public int filterPixel(int argb) {
        // The amount is inverted before the call: an amount of 1 passes 0, an amount of 0 passes
        // 1.
        return ArgbColors.desaturate(argb, 1f - amount);
	}
	
}
