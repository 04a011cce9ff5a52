/*
 * Collects points into a list and turns them into a BuiltPolygon. addPoint drops a point equal to
 * the previous one, and the Bezier methods sample points from the last stored point towards a
 * target. build removes a closing point equal to the first one, passes the points list itself to
 * BuiltPolygon and then computes its bounds and winding.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;

public final class PolygonBuilder {

	private final boolean closed;
	
	final ObjectList points;

	private PolygonBuilder(boolean closed, int capacity) {
		this.closed = closed;
		this.points = new ObjectList(capacity);
	}
	
	/**
	 * Builders made through this overload are closed.
	 */
	public static PolygonBuilder create(int capacity) {
		return create(capacity, true);
	}

	public static PolygonBuilder create(int capacity, boolean closed) {
		return new PolygonBuilder(closed, capacity);
	}
	
	public Point2D getPoint(int index) {
		return (Point2D) this.points.get(index);
	}
	
	public int size() {
		return this.points.size;
	}
	
	public PolygonBuilder addPoint(float x, float y) {
		return this.addPoint(new Point2D(x, y));
	}

	public PolygonBuilder addPoint(Point2D point) {
		// Only consecutive duplicates are skipped, so adding (1,2) twice in a row stores one
		// point, while equal points that are not adjacent are both kept.
		if ((this.points.size == 0) 
				|| !((Point2D) this.points.get(this.points.size-1)).equals(point)) {
			this.points.add(point);
		}
		return this;
	}

	public PolygonBuilder addQuadratic(float x, float y, int segments, float controlX, float controlY) {
		return addQuadratic(new Point2D(x, y), segments, new Point2D(controlX, controlY));
	}

	public PolygonBuilder addQuadratic(Point2D p, int segments, Point2D c1) {
		// With no points stored yet, the curve starts at the origin (0,0).
		float x0 = (this.points.size > 0) ?  ((Point2D) this.points.get(this.points.size-1)).x: 0;
		float y0 = (this.points.size > 0) ?  ((Point2D) this.points.get(this.points.size-1)).y: 0;
		float x3 = p.x;
		float y3 = p.y;
		float x1 = c1.x;
		float y1 = c1.y;
		// Samples t = i/segments for i from 1 to segments-1 and then adds p itself; segments 4
		// gives t = 0.25, 0.5 and 0.75 plus the endpoint, and segments of 1 or less adds only p.
		for (int i = 1; i < segments; i++) {
			float index = ((float) i) / ((float) segments);
			float x2 = MathUtil.quadraticBezier(index, x0, x3, x1);
			float y2 = MathUtil.quadraticBezier(index, y0, y3, y1);
			this.addPoint(new Point2D(x2, y2));
		}
		return this.addPoint(p);
	}

	public PolygonBuilder addCubic(float x, float y, int segments, float controlX1, float controlY1, float controlX2, float controlY2) {
		return addCubic(new Point2D(x, y), segments, new Point2D(controlX1, controlY1), new Point2D(controlX2, controlY2));
	}

	public PolygonBuilder addCubic(Point2D p, int segments, Point2D c1, Point2D c2) {
		float x0 = (this.points.size > 0) ?  ((Point2D) this.points.get(this.points.size-1)).x: 0;
		float y0 = (this.points.size > 0) ?  ((Point2D) this.points.get(this.points.size-1)).y: 0;
		
		float x3 = p.x;
		float y3 = p.y;
		float x1 = c1.x;
		float y1 = c1.y;
		float x2 = c2.x;
		float y2 = c2.y;
		// Same sampling as the quadratic case, with start and end passed before the two control
		// points.
		for (int i = 1; i < segments; i++) {
			float index = ((float) i) / ((float) segments);
			float x = MathUtil.cubicBezier(index, x0, x3, x1, x2);
			float y = MathUtil.cubicBezier(index, y0, y3, y1, y2);
			this.addPoint(new Point2D(x, y));
		}
		return this.addPoint(p);
	}
	
	public Polygon2 build() {
		// Only closed builders with at least two points drop a last point equal to the first,
		// because a closed Polygon2 already wraps from its last vertex back to the first.
		if (this.closed && (this.points.size >= 2)) {
			// end equals start => skip
			if (((Point2D) this.points.get(0)).equals(this.points.get(this.points.size-1))) {
				this.points.remove(this.points.size-1);
			}
		}
		
		// updateBounds must follow, since it sets the bounds and the counter-clockwise flag that
		// the polygon's queries read.
		final Polygon2 polygon = new BuiltPolygon(closed, points);
		
		// finish polygon by updating bounds
		polygon.updateBounds();
		return polygon;
	}
	
}
