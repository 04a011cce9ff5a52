/*
 * Frame is a rectangle: a Point2 position plus a Size, read back as integer x, y, width and
 * height. setFrame rewrites both in place. The center point is computed on first request and
 * cached; only setFrame clears the cache. SERIALIZER and COMPACT_SERIALIZER write frames in int
 * and short form through the two serializer classes in this package, which read the
 * package-private fields directly.
 */
package com.elvovex.lib.a.d.b.a.regions;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.geometry.Size;

/**
 * Represents a rectangular area.
 */
public final class Frame {

	public static final AbstractSerializer SERIALIZER = new FrameSerializer();
	public static final AbstractSerializer COMPACT_SERIALIZER = new FrameFastSerializer();

	public static Frame createDefault() {
		return Frame.of(Point2.origin(), Size.origin());
	}

	public static Frame create(int x, int y, int width, int height) {
		return Frame.of(Point2.of(x, y), Size.of(width, height));
	}

	public static Frame of(Point2 position, Size size) {
		return new Frame(position, size);
	}
	
	/**
	 * The point and size are kept by reference, so setFrame changes the very objects handed to
	 * of().
	 */
	final Point2 position;
	final Size size;
	
	Frame(Point2 position, Size size) {
		this.position = position;
		this.size = size;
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
	
	public void setFrame(int x, int y, int width, int height) {
		position.setLocation(x, y);
		size.setSize(width, height);
		// Without this, getCenter would keep returning the center of the old bounds.
		clearCenter();
	}
	
	private Point2 cachedCenter = null;
	
	private void clearCenter() {
		cachedCenter = null;
	}
	
	public Point2 getCenter() {
		if (cachedCenter == null) {
			// Integer halves: x=10, width=5 gives a center x of 10 + 2 = 12.
			cachedCenter = Point2.of(getCenterX(), getCenterY());
		}
		return cachedCenter;
	}
	
	public int getCenterX() {
		return getX() + getWidth()/2;
	}
	
	public int getCenterY() {
		return getY() + getHeight()/2;
	}
	
	public boolean contains(int x, int y) {
		// Half-open bounds: for x=10 and width=5, columns 10 through 14 are inside and 15 is not,
		// so frames that touch share no pixel.
		return ((x >= getX()) && (x < getX()+getWidth()) &&
				(y >= getY()) && (y < getY()+getHeight()));
	}
	
	@Override
	public int hashCode() {
		// Combines the same two parts that equals compares, so equal frames hash alike.
		return Hash.hashPair(position.hashCode(), size.hashCode());
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) return false;
		if (other instanceof Frame) {
			Frame point = (Frame)other;
			return point.position.equals(position) && point.size.equals(size);
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return position + " " + size;
	}

}
