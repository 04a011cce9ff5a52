package com.elrefen.app.savegame;

/**
 * A map distribution falloff resembling rectangles within rectangles. 
 * 
 * @see RandomGenerator
 */
class InvertedRectangleFalloff extends RectangleFalloff {
	
	final int minSize, maxSize;
	final RandomGenerator map;
	
	InvertedRectangleFalloff(RandomGenerator map, int minSize, int maxSize) {
		// Passed on as width=maxSize and height=minSize.
		super(map, maxSize, minSize);
		this.map = map;
		this.minSize = minSize;
		this.maxSize = maxSize;
	}

	@Override
	public double weightAt(double x, double y) {
		// 0 along the rectangle's midline, rising to 1 at its rim and beyond.
		return 1.0 - super.weightAt(x, y);
	}

}
