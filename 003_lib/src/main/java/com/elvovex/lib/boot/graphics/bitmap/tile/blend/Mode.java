/*
 * Selects how GradientBlender maps a pixel position before projecting it onto the gradient.
 */
package com.elvovex.lib.boot.graphics.bitmap.tile.blend;

public enum Mode {
	RELATIVE, RELATIVE_OFFSET, ABSOLUTE;

	private static final Mode[] VALUES = values();
}
