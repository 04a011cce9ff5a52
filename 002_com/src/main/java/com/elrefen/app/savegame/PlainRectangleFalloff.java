package com.elrefen.app.savegame;

/**
 * A map distribution falloff resembling rectangles within rectangles. 
 * 
 * @see RandomGenerator
 */
class PlainRectangleFalloff extends RectangleFalloff {
	
	final int minSize, maxSize;
	final RandomGenerator map;
	
	PlainRectangleFalloff(RandomGenerator map, int minSize, int maxSize) {
		super(map, maxSize, minSize);
		this.map = map;
		this.minSize = minSize;
		this.maxSize = maxSize;
	}

	@Override
	public double weightAt(double x, double y) {
		// The unmodified rectangle weight: 1 along the midline, falling to 0 at the rim.
		return super.weightAt(x, y);
	}

}
