/*
 * Computes a land weight from 0 to 1 that peaks at the map centre and at the four corners. It sums
 * a square-root falloff from each of those five points and caps the total at 1.
 */
package com.elrefen.app.savegame;

/**
 * A map distribution falloff resembling a center and four corner islands. 
 * 
 * @see RandomGenerator
 */
class CornerFalloff extends Falloff {
	
	final int width, height;
	final RandomGenerator map;
	
	CornerFalloff(RandomGenerator map, int width, int height) {
		super(map);
		this.map = map;
		this.width = width;
		this.height = height;
	}

	@Override
	public double weightAt(double x, double y) {
		final int maxSize, minSize;
		double posW = 0;
		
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
		
		// Both radii come from width even after any swap. With width 100 the centre radius is 40
		// and the corner radius is about 44.4.
		double big = ((double)width)/2.5;
		double small = ((double)width)/2.25;
		
		// center
		double cx = x - maxSize/2; 
		double cy = y - minSize/2;
		double r = Math.sqrt(cx*cx + cy*cy);
		if (r < big) {
			posW += Math.sqrt(1-(r/big));
		}

		// four corners
		for (int i=0; i<4; i++) {
			// The two bits of i select the corner: 0 gives (0,0), 1 gives (maxSize-1,0), 2 gives
			// (0,minSize-1) and 3 gives both maxima.
			int px = ((i&1)*(maxSize-1));
			int py = ((i>>1)*(minSize-1));
			cx = x - px; 
			cy = y - py;
			r = Math.sqrt(cx*cx + cy*cy);
			if (r < small) {
				posW += Math.sqrt(1-(r/small));
			}
		}
		
		return (posW > 1 ? 1 : posW);
	}

}
