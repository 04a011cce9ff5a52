package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.platform.bitmap.draw.paint.GradientPaint;
import com.elvovex.lib.boot.platform.bitmap.draw.paint.Paint;
import com.elvovex.lib.boot.platform.bitmap.draw.paint.SolidPaint;
import com.elvovex.lib.boot.platform.bitmap.draw.paint.TablePaint;

/**
 * The ColorRange represents a pair of colors and the interpolation mode between both. If both colors are the 
 * same, this effectively is a non-gradient range.
 */
public final class ColorRange {

	
	/**
	 * Used for Codec serialization.
	 */
	public static final AbstractSerializer SERIALIZER = new RangeSerializer();
	
	
	/**
	 * from and to are ARGB ints. The mode selects the kind of paint: below 0 selects a table,
	 * otherwise a gradient.
	 */
	int from, to;
	short mode;
	
	/**
	 * The paint is built once and reused, so changing from, to or mode later has no effect on it.
	 */
	private Paint cachedPaint = null;

	/**
	 * Constructs a new empty ColorRange object to be used with serialization.
	 */
	ColorRange() {
		super();
	}

	public static ColorRange solid(int color) {
		return of(color, color, (short) 0);
	}
	
	public static ColorRange of(int from, int to, short mode) {
		ColorRange range = new ColorRange();
		range.from = from;
		range.to = to;
		range.mode = mode;
		return range;
	}

	/**
	 * Return and indicator whether both colors are fully transparent.
	 */
	public boolean isTransparent() {
		// A range is transparent only when both ends have an alpha byte of zero.
		return ((from & 0xFF000000) == 0) && ((to & 0xFF000000) == 0);
	}
	
	public Paint getPaint() {
		if (cachedPaint == null) {
			// When both ends are equal, the mode is ignored and a solid paint is used.
			if (from == to) {
				// single (solid) color paint
				cachedPaint = SolidPaint.of(from);
			} else if (mode < 0) {
				// negative mode: table-based paint
				cachedPaint = TablePaint.of(from, to);
			} else {
				cachedPaint = GradientPaint.of(from, to, mode);
			}
		}
		return cachedPaint;
	}
}
