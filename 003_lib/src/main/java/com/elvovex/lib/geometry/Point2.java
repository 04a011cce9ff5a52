/*
 * Mutable integer point with chainable setters and value equality on x and y. Its int and short
 * serializers read and write the package-private fields directly, and get hands out a copy.
 */
package com.elvovex.lib.geometry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.b.geometry.Point2D;

public final class Point2 implements PointType {

	// Serialization
	
	public static final AbstractSerializer intSerializer = new PointIntSerializer();
	
	public static final AbstractSerializer shortSerializer = new PointShortSerializer();
	
	// Data
	
	int x;
	int y;
	
	// Constructors

	Point2() {
	}
	
	// Methods
	
	public static Point2 origin() {
		return of(0, 0);
	}
	
	public static Point2 of(int x, int y) {
		Point2 point = new Point2();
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
	
	/**
	 * Copies p's coordinates into this point and returns this, not a new point.
	 */
	public Point2 assign(Point2 p) {
		return setLocation(p.x, p.y);
	}
	
	public Point2 setLocation(int x, int y) {
		this.x = x;
		this.y = y;
		return this;
	}
	
	public Point2 setX(int x) {
		this.x = x;
		return this;
	}

	public Point2 setY(int y) {
		this.y = y;
		return this;
	}
	
	public boolean isOrigin() {
		return x == 0 && y == 0;
	}
	
	public long distanceSquared(Point2 point2) {
		return distanceSquaredTo(point2.x, point2.y);
	}

	public long distanceSquaredTo(int x2, int y2) {
		// The squares and their sum are computed in long; from (0,0) to (3,4) this gives 9 + 16 =
		// 25.
		long deltaX = x - x2;
		long deltaY = y - y2;
		return deltaX * deltaX + deltaY * deltaY;
	}
	
	public int distanceTo(int x2, int y2) {
		// Truncates MathUtil.longSqrt of the squared distance to int.
		return (int)MathUtil.longSqrt(distanceSquaredTo(x2, y2));
	}
	
	public Point2D toSize() {
		return new Point2D(x, y);
	}

	@Override
	public int hashCode() {
		return Hash.hashPair(x, y);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) return false;
		// Only another Point2 can be equal, and only with the same x and y, the same fields that
		// hashCode combines.
		if (o instanceof Point2) {
			Point2 other = (Point2)o;
			return hasCoordinates(other.x, other.y);
		}
		return false;
	}

	public boolean hasCoordinates(int x, int y) {
		return (x == this.x && y == this.y);
	}
	
	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}

	public Point2 copy() {
		return of(x, y);
	}

	@Override
	public Object get() {
		return copy();
	}

}
