package com.elvovex.lib.color;

/**
 * Filter that performs an ARGB scale operation on each pixel.
 * 
 */
public final class TintFilter extends PixelFilter {
	
	private final int color;
	
	public TintFilter(int color) {
		this.color = color;
	}
	
	@Override
	public int filterPixel(int argb) {
        // Each pixel is scaled component-wise by the stored ARGB color, including alpha.
        return ArgbColors.scaleByArgb(argb, color);
	}
	
}
