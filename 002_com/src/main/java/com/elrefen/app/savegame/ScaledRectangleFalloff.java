/*
 * Multiplies the parent rectangle weight by five and caps it at 1. A parent weight of 0.1 becomes
 * 0.5, and any parent weight of 0.2 or more becomes 1.
 */
package com.elrefen.app.savegame;

/**
 * A map distribution falloff resembling rectangles within rectangles. 
 * 
 * @see RandomGenerator
 */
class ScaledRectangleFalloff extends RectangleFalloff {
	
	final int minSize, maxSize;
	final RandomGenerator map;
	
	ScaledRectangleFalloff(RandomGenerator map, int minSize, int maxSize) {
		super(map, maxSize, minSize);
		this.map = map;
		this.minSize = minSize;
		this.maxSize = maxSize;
	}

	@Override
	public double weightAt(double x, double y) {
		double w = (super.weightAt(x, y) * 5);
		return (w > 1.0 ? 1.0 : w);
	}

}
