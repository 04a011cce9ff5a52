/*
 * A region pairs a Point2 position with a Size and derives its center and containment tests from
 * them. The constructor keeps the given references without copying them. Because both fields are
 * final, setBounds updates them through setLocation and setSize rather than replacing them.
 * getCenter computes the center on its first call and caches it, and setBounds clears that cache.
 */
package com.elvovex.lib.geom.shape;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.geometry.Size;

/**
 * A region is a position and a size (shape).
 * 
 */
public final class Region {
	
	/**
	 * The region serializer.
	 */
	public static final AbstractSerializer serializer = new RegionSerializer();
	
	/**
	 * The region serializer using (compact) short values.
	 */
	public static final AbstractSerializer shortSerializer = new ShortRegionSerializer();

	// data
	final Point2 position;
	final Size size;
	
	Region(Point2 position, Size size) {
		this.position = position;
		this.size = size;
	}
	
	public static Region defaultRegion() {
		return of(Point2.origin(), Size.origin());
	}

	public static Region of(Point2 position, Size size) {
		return new Region(position, size);
	}
	
	public static Region create(int x, int y, int width, int height) {
		return Region.of(Point2.of(x, y), Size.of(width, height));
	}
	
	public int getX() {
		return position.getX();
	}
	
	public int getY() {
		return position.getY();
	}

	public int getWidth() {
		return size.getWidth();
	}
	
	public int getHeight() {
		return size.getHeight();
	}
	
	public void setBounds(int x, int y, int width, int height) {
		position.setLocation(x, y);
		size.setSize(width, height);
		clearCenter();
	}
	
	// caching of bounding box values
	
	private Point2 center = null;
	
	private void clearCenter() {
		center = null;
	}
	
	/**
	 * The center is computed once and reused until setBounds clears it.
	 */
	public Point2 getCenter() {
		if (center == null) {
			center = Point2.of(centerX(), centerY());
		}
		return center;
	}
	
	/**
	 * Integer division truncates toward zero: x 10 with width 5 gives 12, and width -5 gives 10 +
	 * (-2) = 8.
	 */
	public int centerX() {
		return getX() + getWidth() / 2;
	}
	
	public int centerY() {
		return getY() + getHeight() / 2;
	}
	
	/**
	 * The bounds are half-open. Region (10, 20, 5, 4) contains x 10..14 and y 20..23, so the right
	 * and bottom edges lie outside, and a zero width or height contains nothing.
	 */
	public boolean contains(int x, int y) {
		return x >= getX() && x < getX() + getWidth() && y >= getY() && y < getY() + getHeight();
	}

	@Override
	public int hashCode() {
		return Hash.hashPair(position.hashCode(), size.hashCode());
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
			
		} else if (other instanceof Region) {
			Region region = (Region)other;
			// Equality delegates to the equals methods of the position and size types, which
			// matches hashCode combining their hash codes.
			return region.position.equals(this.position) && region.size.equals(this.size); 
			
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return "" + position + " " + size;
	}
	
}
