package com.elvovex.lib.color.chroma;
import com.elvovex.lib.color.ColorAdjustment;
import com.elvovex.lib.color.HsvColor;
import com.elvovex.lib.color.PixelFilter;

/**
 * Pixel filter that shifts the HSV values of every pixel of a bitmap.
 * 
 */
public final class ShiftFilter extends PixelFilter {

	final private ColorAdjustment offset;
	/**
	 * One HSV object is reused for every pixel, so one instance must not filter from more than one
	 * thread at a time.
	 */
	final private HsvColor scratch;
	
	/**
	 * Constructs a filter that applies the given color offset.
	 */
	public ShiftFilter(ColorAdjustment offset) {
		super();
		this.offset = offset; 
		this.scratch = new HsvColor();
	}

	/**
	 * Filters the original pixel value and returns the value to be set.
	 */
	public int filter(int original) {
		// The offset must be applied between the conversion into HSV and the conversion back.
		this.scratch.setArgb(original);
		offset.applyTo(scratch);
		return scratch.toArgb();
	}
	
}
