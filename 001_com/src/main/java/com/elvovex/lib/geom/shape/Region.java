package com.elvovex.lib.geom.shape;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.math.HashUtil;
import com.elvovex.lib.geom.Point;
import com.elvovex.lib.geom.Size;

/**
 * A region is a position and a size (shape).
 * 
 */
public final class Region {
	
	/**
	 * The region serializer.
	 */
	public static final AbstractCodec serializer = new RegionSerializer();
	
	/**
	 * The region serializer using (compact) short values.
	 */
	public static final AbstractCodec shortSerializer = new ShortRegionSerializer();

	// data
	final Point position;
	/**
	 * Position and size are held by reference: Region.of keeps the objects passed in, and
	 * setBounds changes them in place, so callers sharing them see the change.
	 */
	final Size size;
	
	Region(Point position, Size size) {
		this.position = position;
		this.size = size;
	}
	
	public static Region defaultRegion() {
		return of(Point.origin(), Size.zero());
	}

	public static Region of(Point position, Size size) {
		return new Region(position, size);
	}
	
	public static Region create(int x, int y, int width, int height) {
		return Region.of(Point.of(x, y), Size.of(width, height));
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
	
	/**
	 * The cached center is cleared after the new bounds are set, so the next getCenter matches
	 * them.
	 */
	public void setBounds(int x, int y, int width, int height) {
		position.set(x, y);
		size.setSize(width, height);
		clearCenter();
	}
	
	// caching of bounding box values
	
	private Point center = null;
	
	private void clearCenter() {
		center = null;
	}
	
	public Point getCenter() {
		if (center == null) {
			center = Point.of(centerX(), centerY());
		}
		return center;
	}
	
	/**
	 * Integer division rounds toward zero, e.g. x 10 and width 5 give 12.
	 */
	public int centerX() {
		return getX() + getWidth() / 2;
	}
	
	public int centerY() {
		return getY() + getHeight() / 2;
	}
	
	/**
	 * Half-open: the left and top edges are inside, the right and bottom edges are outside, so a
	 * zero-size region contains nothing.
	 */
	public boolean contains(int x, int y) {
		return x >= getX() && x < getX() + getWidth() && y >= getY() && y < getY() + getHeight();
	}

	/**
	 * Built from the position and size hashes, in line with equals comparing both parts.
	 */
	@Override
	public int hashCode() {
		return HashUtil.hash(position.hashCode(), size.hashCode());
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
			
		} else if (other instanceof Region) {
			Region region = (Region)other;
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
