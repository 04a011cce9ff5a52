/*
 * Computes a weight from 0 to 1 shaped like a stadium. A ridge runs along the long axis through a
 * central band, circular caps close both ends, and any negative result is clamped to zero.
 */
package com.elrefen.app.savegame;

/**
 * A map distribution falloff resembling rectangles within rectangles. 
 * 
 * @see RandomGenerator
 */
abstract class RectangleFalloff extends Falloff {
	
	final int width, height;
	final RandomGenerator map;
	
	RectangleFalloff(RandomGenerator map, int width, int height) {
		super(map);
		this.map = map;
		this.width = width;
		this.height = height;
	}

	@Override
	public double weightAt(double x, double y) {
		double posW;
		
		final int minSize, maxSize;
		// Swapping the coordinates makes the longer side run along x, so one formula serves both
		// orientations.
		if (width > height) {
			minSize = height;
			maxSize = width;
			double td = x;
			x = y;
			y = td;
		} else {
			minSize = width;
			maxSize = height;
		}

		double min2 = ((double)minSize)/2.0;
		// With minSize 40 and maxSize 100, min2 is 20 and the band is 20<=x<80, so the point
		// (50,30) gets 1-10/20, which is 0.5.
		if (x >= min2 && x < maxSize-min2) {
			posW = (1 - Math.abs(y - min2)/min2);
		} else {
			if (x < min2) {
				posW = 1 - (Math.sqrt((x - min2)*(x - min2) + (y - min2)*(y - min2))/min2);
			} else {
				posW = 1 - (Math.sqrt((x - (maxSize-min2))*(x - (maxSize-min2)) + (y - min2)*(y - min2))/min2);
			}
		}
		
		return (posW < 0 ? 0 : posW);
	}

}
