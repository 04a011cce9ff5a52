/*
 * Maps each scale mode to an interpolation whose ordinal is stored in film bytes; getFormatOf
 * reads 1 and 2 back as the mipmap and pixel modes, so the constant order must not change.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public enum Interpolation {

	INT_SMOOTH,
	INT_SMOOTH_MIPMAP,
	INT_PIXELY;
	 
	private static final Interpolation[] VALUES = Interpolation.values();
	
	public static Interpolation fromFormat(ScaleMode format) {
		switch (format) {
		case SMOOTH:
			return Interpolation.INT_SMOOTH;
		case SMOOTH_MIPMAP:
			return Interpolation.INT_SMOOTH_MIPMAP;
		case PIXELY:
			return Interpolation.INT_PIXELY;
		default:
			throw new RuntimeBootException("Format not implemented: "+ format);
		}
	}

}
