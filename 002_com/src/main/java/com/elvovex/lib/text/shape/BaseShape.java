package com.elvovex.lib.text.shape;

import com.elvovex.lib.core.math.geom.plane.mesh.Triangle;
import com.elvovex.lib.core.math.geom.plane.triangulate.Triangulator;
import com.elvovex.lib.geom.math.Vector2;
import com.elvovex.lib.geom.math.VectorLike;
import java.util.ArrayList;
import java.util.List;

/**
 * Common point list and bounds for shapes; the pointCount argument is accepted but not used to
 * size storage.
 */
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
	 * With no points the bounds stay at Float.MAX_VALUE and width and height become -Infinity,
	 * since maxX minus minX overflows.
	 */
	protected void computeBounds() {
		minX = Float.MAX_VALUE;
		minY = Float.MAX_VALUE;
		float maxX = -Float.MAX_VALUE;
		float maxY = -Float.MAX_VALUE;
		
		for (int i = 0; i < points.size(); i++) {
			float x = ((Vector2) points.get(i)).getX();
			float y = ((Vector2) points.get(i)).getY();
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
	
	public Vector2 getPoint(int index) {
		return (Vector2) points.get(index);
	}

	@Override
	public int getPointCount() {
		return points.size();
	}

	protected void addPoint(Vector2 point) {
		points.add(point);
	}
	
	/**
	 * Deep copy, so callers may mutate the result without affecting the cached mesh.
	 */
	public final Mesh copyMesh() {
		return this.getMesh().copy();
	}
	
	/**
	 * Fewer than three points cannot form a triangle, so the shared empty mesh is returned. The
	 * triangulator output is read as consecutive vertex triples, three per triangle.
	 */
	protected final Mesh buildMesh() {
		if (points.size() >= 3) {
			List<Vector2> vertices = new Triangulator(points.size()).triangulate(points);

			Triangle[] triangles = new Triangle[vertices.size()/3];
			for (int i = 0; i < vertices.size(); i += 3) {
				triangles[i/3] = new Triangle(vertices.get(i), vertices.get(i+1), vertices.get(i+2));
			}
			
			return new Mesh(triangles);
		} else {
			// not enough points to triangulate
			return Mesh.EMPTY;
		}
	}

	@Override
	public VectorLike getVertex(int index) {
		return getPoint(index);
	}
	
}
