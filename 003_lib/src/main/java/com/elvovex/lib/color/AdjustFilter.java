package com.elvovex.lib.color;

/**
 * Filter that adjusts the color according to a color adjustment.
 * 
 */
public final class AdjustFilter extends PixelFilter {
	
	private final ColorAdjustment adjustment;
	/**
	 * One shared HSV instance is reused for every pixel, so this filter must not run on several
	 * threads at once.
	 */
	private final HsvColor hsv;
	
	public AdjustFilter(ColorAdjustment adjustment) {
		this.adjustment = adjustment;
		this.hsv = new HsvColor();
	}
	
	@Override
	public int filterPixel(int argb) {
        // Convert, adjust, and convert back in this order; the HSV object is overwritten for each
        // pixel.
        hsv.fromArgb(argb);
        adjustment.apply(hsv);
        return hsv.toArgb();
	}
	
}
