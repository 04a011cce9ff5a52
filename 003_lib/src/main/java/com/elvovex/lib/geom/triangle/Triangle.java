/*
 * Groups three Point2D corners in final fields, stored as given without copying, ordering or
 * validity checks.
 */
package com.elvovex.lib.geom.triangle;

import com.elvovex.lib.a.d.b.geometry.Point2D;

/**
 * A triangle made of three points.
 */
public final class Triangle {
	
	public final Point2D first;
	public final Point2D second;
	public final Point2D third;
	
	public Triangle(Point2D first, Point2D second, Point2D third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

}
