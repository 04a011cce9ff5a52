package com.elvovex.lib.a.d.b.geometry;

import com.elvovex.lib.math.MathUtil;

/**
 * A point with float x and y coordinates.
 */
public final class Point2D implements Position {

	public float x;
	public float y;

	public Point2D() {
		this(0f, 0f);
	}

	public Point2D(Point2D position) {
		this(position.x, position.y);
	}

	public Point2D(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
	
	/**
	 * Sets the point's position.
	 * @param x The x-part of the position.
	 * @param y The y-part of the position.
	 * @return This same point.
	 */
	public Point2D set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
	
	/**
	 * Translates the position of the point.
	 * @param x The amount to move in the x-direction.
	 * @param y The amount to move in the y-direction.
	 * @return This same point.
	 */
	public Point2D translate(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	/**
	 * Dot product with another vector.
	 */
	public float dot(float otherX, float otherY) {
		return x*otherX + y*otherY;
	}

	/**
	 * Cross product with another vector.
	 */
	public float cross(float otherX, float otherY) {
		// z part of the 3D cross product. It is positive when the other vector lies
		// counter-clockwise, given y up.
		return x*otherY - y*otherX;
	}

	/**
	 * Returns the length (i.e. absolute value) of the position.
	 */
	public float length() {
		return MathUtil.sqrt(this.lengthSquared());
	}

	public float lengthSquared() {
		return x*x + y*y;
	}

	public float distance(Point2D point) {
		return distance(point.x, point.y);
	}

	/**
	 * Returns the distance to another point (i.e. the absolute value of the difference).
	 */
	public float distance(float x, float y) {
		return MathUtil.sqrt(distanceSquared(x, y));
	}

	public float distanceSquared(Point2D point) {
		return distanceSquared(point.x, point.y);
	}

	public float distanceSquared(float x, float y) {
		float dx = this.x - x;
		float dy = this.y - y;
		return dx*dx + dy*dy;
	}

	public float angleRadians(float otherX, float otherY) {
		// Signed angle from this vector to the other, in -pi..pi. The result is 0 when either
		// vector is zero.
		return MathUtil.atan2(cross(otherX, otherY), dot(otherX, otherY));
	}

	public float directionRadiansTo(Point2D point) {
		return directionRadiansTo(point.x, point.y);
	}

	/**
	 * Calculates the direction (angle) from this point to the given point.
	 * @param x The x-coordinate.
	 * @param y The y-coordinate.
	 * @return The angle in radians.
	 */
	public float directionRadiansTo(float x, float y) {
		// Uses the lookup variant of atan2, so it may be less exact than angleRadians.
		return MathUtil.atan2Lookup(y-this.y, x-this.x);
	}

	public float angleDegrees(float otherX, float otherY) {
		// 57.295776 is 180/pi. Negative results are shifted by 360 so the range is 0 up to 360,
		// e.g. -90 becomes 270.
		float angleDegrees = angleRadians(otherX, otherY) * 57.295776f;
		if (angleDegrees < 0) angleDegrees += 360f;
		return angleDegrees;
	}

	public float directionDegreesTo(Point2D point) {
		return directionDegreesTo(point.x, point.y);
	}

	/**
	 * Calculates the direction (angle) from this to the given point.
	 * @param x The x-coordinate.
	 * @param y The y-coordinate.
	 * @return The angle in degrees.
	 */
	public float directionDegreesTo(float x, float y) {
		float degrees = directionRadiansTo(x, y) * 57.295776f;
		if (degrees < 0) degrees += 360f;
		return degrees;
	}

	@Override
	public int hashCode() {
		// A product of the two hashes: swapping x and y gives the same hash, and any coordinate
		// hashing to zero makes the whole hash zero.
		return Float.valueOf(x).hashCode() * Float.valueOf(y).hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof Point2D) {
			Point2D point = (Point2D)other;
			return equalsXY(point.x, point.y);
		} else {
			return false;
		}
	}
	
	public boolean equalsXY(float x, float y) {
		// Uses ==, unlike Float.equals: 0.0 equals -0.0, and NaN never equals itself, although the
		// hashes of 0.0 and -0.0 differ.
		return (this.x == x) && (this.y == y);
	}
	
	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}

	public Point2D copy() {
		return new Point2D(x, y);
	}

	@Override
	public Object get() {
		return this.copy();
	}

}
