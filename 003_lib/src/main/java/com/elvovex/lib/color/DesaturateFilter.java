package com.elvovex.lib.color;

/**
 * Filter that desaturates toward grey. 
 * 
 */
public final class DesaturateFilter extends PixelFilter {
	
	private final int percent;
	private final HsvColor hsv;
	
	public DesaturateFilter(int percent) {
		this(percent, false);
	}
	
	public DesaturateFilter(int percent, boolean keepBrightness) {
		this.percent = percent;
		
		// create hsv color for brightness?
		if (keepBrightness) {
			hsv = new HsvColor();
		} else {
			// A null HSV tells desaturate to skip the brightness-restoring step.
			hsv = null;
		}
	}
	
	/**
	 * Synchronized on the class because an instance's HSV object is shared state; this serializes
	 * every desaturate filter.
	 */
	private synchronized static int desaturate(int argb, int percent, HsvColor hsv) {
		// prepare hsv if needed...
		if (hsv != null) hsv.fromArgb(argb);

		// get argb in components....
		final int r = (argb & 0x00ff0000) >>> 16;
		final int g = (argb & 0x0000ff00) >>> 8;
		final int b = (argb & 0x000000ff);
		// convert to gray scale...
		final int gray = (r * 2990 + g * 5870 + b * 1140) / 10000;

		// apply percent...
		final float f = (float) percent / 100f;
		// Red is boosted by 1.3 times the gray, so it can exceed 255 and is capped; e.g. gray 220
		// at 100% gives 286, clamped to 255.
		int nr = (int) ((1f - f) * r + gray * 1.3f * f);
		if (nr > 255) nr = 255;
		int ng = (int) ((1f - f) * g + f *         gray);
		// Blue is pulled toward two thirds of the gray, giving a warm tint instead of a neutral
		// gray; e.g. gray 90 gives a target of 60.
		int nb = (int) ((1f - f) * b + f * (gray * 2 / 3));
		
		// create argb result...
		int result = (argb & 0xff000000) | ((nr & 0xff) << 16) | ((ng & 0xff) << 8) | (nb & 0xff);
		
		// keep brightness?
		if (hsv != null) {
			// take brightness from prepared and redo...
			float value = hsv.getValue();
			// The original brightness captured before the color change is put back onto the
			// desaturated result.
			hsv.fromArgb(result);
			hsv.setValue(value);
			result = hsv.toArgb();
		}
		
		// done
		return result;
	}
	
	@Override
	public int filterPixel(int argb) {
        return desaturate(argb, percent, hsv);
	}
		
}
