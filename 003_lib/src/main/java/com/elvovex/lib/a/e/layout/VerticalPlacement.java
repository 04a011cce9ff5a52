/*
 * Vertical placement choices for a component; TOP, MIDDLE and BOTTOM convert one-to-one to
 * VerticalAlignment, while FILL_Y has no alignment counterpart and converting it throws.
 */
package com.elvovex.lib.a.e.layout;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Represents the vertical component placement.
 */
public enum VerticalPlacement {

	TOP,
	MIDDLE,
	BOTTOM,
	FILL_Y,
	;
	
	private final static VerticalPlacement[] ALL = VerticalPlacement.values();

	// ---
	
	public VerticalAlignment toVerticalAlignment() {
		VerticalAlignment result;
		switch (this) {
			case TOP:
				result = VerticalAlignment.TOP;
				break;
			case MIDDLE:
				result = VerticalAlignment.MIDDLE;
				break;
			case BOTTOM:
				result = VerticalAlignment.BOTTOM;
				break;
			// FILL_Y has no alignment, so callers must handle it before converting.
			case FILL_Y:
				throw new RuntimeBootException("Mapping not possible: " + this);
			// Reached only if a constant is added without a case here.
			default:
				throw new RuntimeBootException("Mapping not implemented: " + this);
		}
		return result;
	}
	
}
