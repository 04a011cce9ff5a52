/*
 * Encodings a picture can be stored in, with a mapping from scale modes to the matching INT_
 * variants.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleMode;

/**
 * Pixel formats for pictures.
 * 
 */
public enum PictureFormat {

	PNG,
	
	INT_SMOOTH,
	
	INT_SMOOTH_MIPMAP,
	
	INT_PIXELY;
	
	private static final PictureFormat[] VALUES = PictureFormat.values();
	
	/**
	 * PNG is never returned; any other scale mode throws, and a null one throws
	 * NullPointerException at the switch.
	 */
	public static PictureFormat fromRenderHint(ScaleMode scaleMode) {
		switch (scaleMode) {
		case SMOOTH:
			return PictureFormat.INT_SMOOTH;
		case SMOOTH_MIPMAP:
			return PictureFormat.INT_SMOOTH_MIPMAP;
		case PIXELY:
			return PictureFormat.INT_PIXELY;
		default:
			throw new RuntimeBootException("Format not implemented: " + scaleMode);
		}
	}
	
}
