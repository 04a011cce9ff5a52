/*
 * Horizontal placement choices for a component; LEFT, CENTER and RIGHT convert one-to-one to
 * HorizontalAlignment, while FILL_X has no alignment counterpart and converting it throws.
 */
package com.elvovex.lib.a.e.layout;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Represents the horizontal component placement.
 */
public enum HorizontalPlacement {

	LEFT,
	CENTER,
	RIGHT,
	FILL_X,
	;
	
	private final static HorizontalPlacement[] ALL = HorizontalPlacement.values();

	// ---
	
	public HorizontalAlignment toHorizontalAlignment() {
		HorizontalAlignment result;
		switch (this) {
			case LEFT:
				result = HorizontalAlignment.LEFT;
				break;
			case CENTER:
				result = HorizontalAlignment.CENTER;
				break;
			case RIGHT:
				result = HorizontalAlignment.RIGHT;
				break;
			case FILL_X:
				// FILL_X has no alignment, so callers must handle it before converting.
				throw new RuntimeBootException("Mapping not possible: " + this);
			default:
				// Reached only if a constant is added without a case here.
				throw new RuntimeBootException("Mapping not implemented: " + this);
		}
		return result;
	}
		
}
