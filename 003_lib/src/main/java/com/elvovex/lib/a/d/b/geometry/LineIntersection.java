package com.elvovex.lib.a.d.b.geometry;

/**
 * Utility function to compute intersection among two line segments. Ends lying on the edge of the segment
 * <code>p1-p2</code> or <code>p3-p4</code> are considered to intersect. Anything else is not.
 */
public final class LineIntersection {
	
	/**
	 * Intersects two lines each defined by a start and an end point. If an <code>intersectionPoint</code> is specified
	 * it will be set to the intersection point.
	 *
	 * @param p1 First point of first line.
	 * @param p2 Second point of first line.
	 * @param p3 First point of second line.
	 * @param p4 Second point of second line.
	 * @param intersectionPoint (Optional) Set to the intersection point.
	 * @return <code>true</code> for an intersection, <code>false</code> otherwise.
	 */
	public static boolean intersect(Point2D p1, Point2D p2, Point2D p3, Point2D p4, Point2D intersectionPoint) {
		return intersect(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y, p4.x, p4.y, intersectionPoint);
	}
	
	/**
	 * Intersects two lines each defined by a start and an end point. If an <code>intersectionPoint</code> is specified
	 * it will be set to the intersection point.
	 *
	 * @param x1 x-coordinate of first point of first line.
	 * @param y1 y-coordinate of first point of first line.
	 * @param x2 x-coordinate of second point of first line.
	 * @param y2 y-coordinate of second point of first line.
	 * @param x3 x-coordinate of first point of second line.
	 * @param y3 y-coordinate of first point of second line.
	 * @param x4 x-coordinate of second point of second line.
	 * @param y4 y-coordinate of second point of second line.
	 * @param intersectionPoint (Optional) Set to the intersection point.
	 * @return <code>true</code> for an intersection, <code>false</code> otherwise.
	 */
	public static boolean intersect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, Point2D intersectionPoint) {
		float ax = x2 - x1;
		float ay = y2 - y1;
		float bx = x4 - x3;
		float by = y4 - y3;

		// d is the cross product of the two direction vectors; it is zero for parallel or
		// degenerate segments, and the divisions then give infinity or NaN, which fail the range
		// test below, so false is returned.
		float d = -bx*ay + ax*by;
		// s is the position along the second segment and t the position along the first, each from
		// 0 at its start to 1 at its end.
		float s = (-ay*(x1 - x3) + ax*(y1 - y3))/d;
		float t = ( bx*(y1 - y3) - by*(x1 - x3))/d;

		// Both ends are inclusive, so segments that only touch at an endpoint count as
		// intersecting.
		if (s >= 0 && s <= 1 && t >= 0 && t <= 1) {
			if (intersectionPoint != null) {
				// The point is taken along the first segment, e.g. (0,0)-(2,0) against
				// (1,-1)-(1,1) gives t 0.5 and the point (1,0).
				intersectionPoint.set(x1 + t * ax, y1 + t * ay);
			}
			return true;
		} else {
			return false;
		}
	}
	
}
