/*
 * Circle keeps a fixed number of Vector2 points on an ellipse fitted to a bounding box and lazily
 * builds a triangle fan over them. resize moves the existing points instead of replacing them, and
 * updates the cached mesh's center and bounds when one exists.
 */
package com.elvovex.lib.text.shape;

import com.elvovex.lib.geom.math.Vector2;
import com.elvovex.lib.core.math.geom.plane.mesh.Triangle;
import com.elvovex.lib.math.MathUtil;

public final class Circle extends BaseShape {
	
	private Mesh mesh;
	
	private Circle(boolean closed, int pointCount) {
		super(closed, pointCount);
	}

	public static Circle ofSides(int pointCount) {
		return ofSides(pointCount, 0, 0);
	}
	
	public static Circle ofSides(int pointCount, float x, float y) {
		return ofSides(pointCount, x, y, 1);
	}
	
	public static Circle ofSides(int pointCount, float x, float y, float diameter) {
		return ofSides(pointCount, x, y, diameter, diameter);
	}
	
	public static Circle ofSides(int pointCount, float x, float y, float width, float height) {
		Circle result = new Circle(true, pointCount);
		for (int i = 0; i < pointCount; i++) {
			result.addPoint(new Vector2());
		}
		result.resize(x, y, width, height);
		result.setBounds(x, y, width, height);
		return result;
	}
	
	public void resize(float x, float y, float width, float height) {
		// Points move only when the new box differs from the stored bounds; those fields start at
		// zero, so a first resize to a zero box changes nothing.
		if (x != getMinX() || y != getMinY() || width != getWidth() || height != getHeight()) {
			// resize
			int pointCount = getPointCount();
			int k = 0;
			
			float radiusX = width/2;
			float radiusY = height/2;
			float centerX = x+radiusX;
			float centerY = y+radiusY;
			for (int i = 0; i < pointCount; i++) {
				// The angle steps by a full turn (2π) divided by the point count; with 4 points
				// and box (0, 0, 2, 2) the points land at (2, 1), (1, 2), (0, 1), (1, 0).
				float angle = i*6.2831853071795864769f/pointCount;
				this.getPoint(k++).set(centerX+MathUtil.cos(angle)*radiusX, centerY+MathUtil.sin(angle)*radiusY);
			}

			// update bounds
			setBounds(x, y, width, height);
			
			// update mesh, if exists
			if (mesh != null) {
				// center point is shared by all triangles
				mesh.getTile(0).getA().set(centerX, centerY);
				// update bounds
				mesh.setBounds(x, y, width, height);
			}
		}
	}
	
	@Override
	public Mesh getMesh() {
		if (mesh == null) {
			Vector2 origin = new Vector2(getMinX()+getWidth()/2, getMinY()+getHeight()/2);

			// use origin as intermediate point for center
			Triangle[] triangles = new Triangle[getPointCount()];
			// The same origin object is the first vertex of every triangle, and each triangle's
			// last vertex wraps to point 0 through the modulo.
			for (int i = 0; i < triangles.length; i++) {
				triangles[i] = new Triangle(origin, getPoint(i), getPoint((i+1)%getPointCount()));
			}
			
			mesh = new Mesh(triangles);
			mesh.setBounds(getMinX(), getMinY(), getWidth(), getHeight());
		}
		return mesh;
	}
	
}
