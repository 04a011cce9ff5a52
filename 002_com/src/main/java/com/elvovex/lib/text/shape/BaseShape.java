/*
 * Base for outline shapes: keeps an ordered list of Point2D vertices plus a bounding box, and
 * turns the points into a triangle mesh. Subclasses add points with addPoint, then either set
 * bounds directly with setBounds or derive them with computeBounds; buildMesh triangulates the
 * current points, and copyMesh copies whatever getMesh returns.
 */
package com.elvovex.lib.text.shape;

import com.elvovex.lib.shape.Polygon;
import com.elvovex.lib.core.math.geom.plane.mesh.Triangle;
import com.elvovex.lib.core.math.geom.plane.triangulate.Triangulator;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.geom.math.VectorLike;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseShape implements Shape {

	private boolean closed;
	private List points;
	private float minX;
	private float minY;
	private float width;
	private float height;
	
	protected BaseShape (boolean closed, int pointCount) {
		this.closed = closed;
		this.points = new ArrayList();
	}

	protected void setBounds(float minX, float minY, float width, float height) {
		this.minX = minX;
		this.minY = minY;
		this.width = width;
		this.height = height;
	}

	/**
	 * Scans every point for the extremes; with no points minX and minY stay at Float.MAX_VALUE and
	 * width and height come out negative.
	 */
	protected void computeBounds() {
		minX = Float.MAX_VALUE;
		minY = Float.MAX_VALUE;
		float maxX = -Float.MAX_VALUE;
		float maxY = -Float.MAX_VALUE;
		
		for (int i = 0; i < points.size(); i++) {
			float x = ((Point2D) points.get(i)).getX();
			float y = ((Point2D) points.get(i)).getY();
			if (x < minX) minX = x;
			if (y < minY) minY = y;
			if (x > maxX) maxX = x;
			if (y > maxY) maxY = y;
		}
		
		width = maxX-minX;
		height = maxY-minY;
	}
	
	public float getMinX() {
		return minX;
	}

	public float getMinY() {
		return minY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
	
	@Override
	public boolean isClosed() {
		return closed;
	}
	
	public Point2D getPoint(int index) {
		return (Point2D) points.get(index);
	}

	@Override
	public int getPointCount() {
		return points.size();
	}

	protected void addPoint(Point2D point) {
		points.add(point);
	}
	
	public final Polygon copyMesh() {
		return this.getMesh().copy();
	}
	
	/**
	 * Each three consecutive vertices from the triangulator become one triangle, so six vertices
	 * give triangles[0] from 0..2 and triangles[1] from 3..5; fewer than three points return the
	 * shared Polygon.EMPTY.
	 */
	protected final Polygon buildMesh() {
		if (points.size() >= 3) {
			List<Point2D> vertices = new Triangulator(points.size()).triangulate(points);

			Triangle[] triangles = new Triangle[vertices.size()/3];
			for (int i = 0; i < vertices.size(); i += 3) {
				triangles[i/3] = new Triangle(vertices.get(i), vertices.get(i+1), vertices.get(i+2));
			}
			
			return new Polygon(triangles);
		} else {
			// not enough points to triangulate
			return Polygon.EMPTY;
		}
	}

	@Override
	public VectorLike getVertex(int index) {
		return getPoint(index);
	}
	
}
