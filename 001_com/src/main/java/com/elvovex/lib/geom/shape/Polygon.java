package com.elvovex.lib.geom.shape;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.shape.Polygon2;
import com.elvovex.lib.shape.PolygonBuilder;
import com.elvovex.lib.geometry.Point2;

/**
 * The polygon class representing two-dimensional vertices: the x, and y coordinates.
 * The default serialization uses integer values. For large polygons it might be more efficient to use
 * short values via the shortSerializer.
 * 
 */
public final class Polygon {
	
	/**
	 * The polygon serializer.
	 */
	public static final AbstractSerializer serializer = new PolygonSerializer();
	
	/**
	 * The polygon serializer using (compact) short values.
	 */
	public static final AbstractSerializer shortSerializer = new ShortPolygonSerializer();
	
	// data
	final ObjectList points;
	
	/**
	 * The size is only the initial capacity; a new polygon has no points.
	 */
	Polygon(int size) {
		this.points = new ObjectList(size);
	}
	
	public static Polygon create(int size) {
		return new Polygon(size);
	}

	/**
	 * Returns the stored point itself, so changing it changes the polygon without clearing the
	 * cached center.
	 */
	public Point2 pointAt(int i) {
		return (Point2)points.get(i);
	}
	
	public int size() {
		return points.size;
	}
	
	/**
	 * Every structural change clears the cached center so getCenter recomputes it.
	 */
	public void addPoint(Point2 point) {
		points.add(point);
		clearCenter();
	}
	
	public void insertPoint(Point2 point, int at) {
		points.insert(at, point);
		clearCenter();
	}
	
	public void removePoint(int at) {
		points.remove(at);
		clearCenter();
	}
	
	public void setPoint(Point2 point, int at) {
		points.set(at, point);
		clearCenter();
	}
	
	// caching of bounding box values
	
	private Point2 center = null;
	
	private void clearCenter() {
		center = null;
	}
	
	public Point2 getCenter() {
		if (center == null) {
			center = Point2.of(centerX(), centerY());
		}
		return center;
	}
	
	/**
	 * Middle of the bounding box, not the average of the points; e.g. x values 0, 2, 10 give 5.
	 * With no points the sum is -1, giving 0.
	 */
	public int centerX() {
		int numPoints = size();
		int x1 = Integer.MAX_VALUE;
		int x2 = Integer.MIN_VALUE;
		for (int i = 0; i < numPoints; i++) {
			int x = pointAt(i).getX();
			if (x < x1) {
				x1 = x;
			}
			if (x > x2) {
				x2 = x;
			}
		}
		return (x1 + x2) / 2;
	}
	
	public int centerY() {
		int numPoints = size();
		int y1 = Integer.MAX_VALUE;
		int y2 = Integer.MIN_VALUE;
		for (int i = 0; i < numPoints; i++) {
			int y = pointAt(i).getY();
			if (y < y1) {
				y1 = y;
			}
			if (y > y2) {
				y2 = y;
			}
		}
		return (y1 + y2) / 2;
	}
	
	/**
	 * Uses the PNPOLY algorithm.
	 */
	public boolean contains(int x, int y) {
		int numPoints = size();
		boolean contains = false;
		// j trails i by one, so each edge from the previous vertex to the current one is tested
		// once, including the closing edge.
		for (int i = 0, j = numPoints - 1; i < numPoints; j = i++) {
			float xi = pointAt(i).getX();
			float yi = pointAt(i).getY();
			float xj = pointAt(j).getX();
			float yj = pointAt(j).getY();
			if ((yi > y) != (yj > y) &&
			    (yj == yi || x < (xj - xi) * (y - yi) / (yj - yi) + xi)) {
				contains = !contains;
			}
		}
		return contains;
	}
	
	/**
	 * Returns the area of the polygon. The sign depends on the order of the points;
	 * take the absolute value if the order is not known.
	 * 
	 * Note that if you have a rectangle the area equals: (p[0].x - p[2].x) * (p[0].y - p[2].y).
	 * 
	 * @return the signed area of the polygon. 
	 */
	public long area() {
		long area = 0L;
		int numPoints = size();
		for (int i = 0; i < numPoints; i++) {
			// Shoelace formula with longs so the products cannot overflow int; the modulo wraps
			// the last point back to the first.
			area += (pointAt(i).getX() * (long)pointAt((i + 1) % numPoints).getY() - pointAt(i).getY() * (long)pointAt((i + 1) % numPoints).getX());
		}
		// Integer division truncates, e.g. a doubled area of 5 gives 2.
		return (area / 2L);
	}
	
	public Polygon2 toShape() {
		return buildShape(true);
	}
	
	public Polygon2 buildShape(boolean loop) {
		PolygonBuilder shapeBuilder = PolygonBuilder.create(size(), loop);
		for (int i = 0; i < size(); i++) {
			shapeBuilder.addPoint(pointAt(i).toSize());
		}
		
		return shapeBuilder.build();
	}
	
}
