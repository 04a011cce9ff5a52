package com.elrefen.app.savegame;

/**
 * A map distribution falloff resembling rectangles within rectangles, with a circular dip around a given center. 
 * 
 * @see RandomGenerator
 */
class CircularBumpFalloff extends RectangleFalloff {
	
	final int radius, span;
	final RandomGenerator map;
	final double centerX, centerY;
	
	CircularBumpFalloff(RandomGenerator map, int radius, int span, double centerX, double centerY) {
		super(map, span, radius); // note radius->height, span-width
		this.map = map;
		this.radius = radius;
		this.span = span;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public double weightAt(double x, double y) {
		double w = super.weightAt(x, y);
		
		// lower weight around the center
		double dx = centerX - x;
		double dy = centerY - y;
		double r = Math.sqrt(dx*dx + dy*dy);
		// The dip reaches 14/128 of radius, so radius 128 gives range 14. Inside it the rectangle
		// weight is replaced by (r/range)^2, 0 at the center and near 1 at the edge.
		double range = (14.0 * (double)radius / 128.0);
		if (r < range) {
			w = (r/range) * (r/range);
		}

		return w;
	}

}
