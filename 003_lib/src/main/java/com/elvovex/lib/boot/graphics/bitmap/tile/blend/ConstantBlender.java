/*
 * Returns one stored ARGB value for every pixel, whatever the position and bounds.
 */
package com.elvovex.lib.boot.graphics.bitmap.tile.blend;

/** Returns a constant value for all pixels. */
public final class ConstantBlender implements Blender {

	/**
	 * Shared instance; setValue mutates in place, so calling it here changes the value for all
	 * users.
	 */
	public static final ConstantBlender ZERO = of(0);
	
	private int value;
	
	private ConstantBlender() { }
	
	public static ConstantBlender ofUnset() {
		return of(-1);
	}
	
	public static ConstantBlender of(int value) {
		ConstantBlender b = new ConstantBlender();
		b.value = value;
		return b;
	}
	
	public int getValue() {
		return value;
	}
	
	public ConstantBlender setValue(int value) {
		this.value = value; return this;
	}
	
	@Override public int blend(float atX, float atY, float relativeToX, float relativeToY, float relativeToWidth, float relativeToHeight) {
		return this.value;
	}
	
}
