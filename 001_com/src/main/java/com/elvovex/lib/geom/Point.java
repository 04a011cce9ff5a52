package com.elvovex.lib.geom;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.b.geometry.Point2D;

/**
 * A point is a data container for a point of two (integer) ordinates.
 * Use this data class for any value object/dto that references just a single point.
 * 
 */
public final class Point implements PointValue {
	
	/**
	 * The Point serializer using integer values.
	 */
	public static final AbstractSerializer intSerializer = new PointSerializer();

	/**
	 * The Point serializer using short values. 
	 */
	public static final AbstractSerializer shortSerializer = new ShortPointSerializer();

	/**
	 * Mutable through set, setTo and translate, so a Point used as a map key or cached elsewhere
	 * must not be changed afterwards.
	 */
	int x;
	int y;
	
	Point() {
		// package scope only
	}
	
	public static Point origin() {
		return of(0, 0);
	}

	/**
	 * Always returns a new instance; origin() therefore never hands out a shared point.
	 */
	public static Point of(int x, int y) {
		Point point = new Point();
		point.x = x;
		point.y = y;
		return point;
	}

	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}

	public Point setTo(Point other) {
		return set(other.x, other.y);
	}
	
	public Point set(int x, int y) {
		this.x = x;
		this.y = y;
		return this;
	}

	/**
	 * Changes this point in place and returns it for chaining; int overflow wraps silently.
	 */
	public Point translate(final int dx, final int dy) {
		this.x += dx;
		this.y += dy;
		return this;
	}
	
	public boolean isZero() {
		return x == 0 && y == 0;
	}
	
	public int distanceTo(Point other) {
		return distanceTo(other.x, other.y);
	}
	
	/**
	 * Truncates the square root, e.g. from (0,0) to (3,3) the squared distance is 18 and the
	 * result is 4.
	 */
	public int distanceTo(final int x, final int y) {
		return (int)MathUtil.longSqrt(distanceSquared(x, y));
	}
	
	public long distanceSquaredTo(Point other) {
		return distanceSquared(other.x, other.y);
	}
	
	public long distanceSquared(final int x, final int y) {
		// Differences are taken in long before squaring, so two points at opposite int extremes do
		// not overflow.
		long dx = this.x - x;
		long dy = this.y - y;
		return dx * dx + dy * dy;
	}
	
	public Point2D toVector() {
		return new Point2D(x, y);
	}

	/**
	 * Returns the hash code for this point.
	 * 
	 * @return a hash code for this point.
	 */
	@Override
	public int hashCode() {
		return Hash.hash(x, y);
	}
	
	/**
	 * Equality compares coordinates only and must stay consistent with hashCode over x and y.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
			
		} else if (other instanceof Point) {
			Point point = (Point)other;
			return this.isAt(point.x, point.y);
			
		} else {
			return false;
		}
	}
	
	public boolean isAt(int x, int y) {
		return x == this.x && y == this.y;
	}
	
	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
	
	/**
	 * Makes a full copy of this point object. This copy can then be modified without affecting the original and vice-versa.
	 * 
	 * @return a real copy of this object.
	 */
	public Point copy() {
		return Point.of(x, y);
	}

	@Override
	public Object copyObject() {
		return this.copy();
	}

}
