package com.elvovex.lib.boot.graphics.bitmap.tile.blend;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.math.MathUtil;

/** Blends from center of bound to edge of bound taking an ellipse (aka length along x>y) into account. */
public final class RadialBlender extends AbstractBlender {
	
	/**
	 * innerColor is used at the center of the bound, outerColor at its edge and beyond.
	 */
	private int innerColor;
	private int outerColor;
	
	private RadialBlender() { }
	
	public static RadialBlender create(int innerColor, int outerColor) {
		RadialBlender b = new RadialBlender();
		b.innerColor = innerColor;
		b.outerColor = outerColor;
		return b;
	}
	
	@Override public int blend(float atX, float atY, float relativeToX, float relativeToY, float relativeToWidth, float relativeToHeight) {
		// Half sizes act as the ellipse radii. A zero width or height divides by zero, giving NaN
		// or Infinity here.
		float dx = relativeToWidth / 2f;
		float dy = relativeToHeight / 2f;
		float nx = ((atX - (relativeToX + dx)) / dx);
		float ny = ((atY - (relativeToY + dy)) / dy);
		float length = MathUtil.sqrt(nx * nx + ny * ny); // where 0=center, 1=edge or outside
		// Pixels on or outside the ellipse get outerColor; a NaN length falls through to lerp.
		if (length >= 1f) {
			return this.outerColor;
		} else {
			return ArgbColors.lerp(length, this.innerColor, this.outerColor);
		}
	}
	
}
