package com.elrefen.app.savegame;

/**
 * An inverted rectangle map distribution falloff with a raised circular area around a given center. 
 * 
 * @see RandomGenerator
 */
class CircularHoleFalloff extends RectangleFalloff {
	
	final int radius, span;
	final RandomGenerator map;
	final double centerX, centerY;
	
	CircularHoleFalloff(RandomGenerator map, int radius, int span, double centerX, double centerY) {
		super(map, span, radius); // note radius->height, span-width
		this.map = map;
		this.radius = radius;
		this.span = span;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public double weightAt(double x, double y) {
		double w = 1.0 - super.weightAt(x, y);
		
		// raise weight around the center
		double dx = centerX - x;
		double dy = centerY - y;
		double r = Math.sqrt(dx*dx + dy*dy);
		// The raised area reaches 8/128 of radius, so radius 128 gives range 8. Inside it the
		// weight is 1 - 2(r/range)^2, 1 at the center and 0 from about 0.71 of range outward.
		double range = (8.0 * (double)radius / 128.0);
		if (r < range) {
			w = 1.0 - 2.0*(r/range)*(r/range);
			// The formula goes negative beyond about 0.71 of range, so it is clamped.
			if (w < 0.0) w = 0.0;
		}

		return w;
	}

}
