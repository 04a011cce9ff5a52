/*
 * Builds a closed polygon approximating a rectangle with circular corners of one radius, using
 * segments + 1 vertices per corner. setBounds lays those vertices out clockwise on screen,
 * starting at the top-left corner. getOutline triangulates the shape once on first use and caches
 * it, and later setBounds calls reset points of that cached outline rather than rebuilding it.
 * setBounds writes into existing vertices, so the factory methods, the only way to construct one,
 * add them first.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;
import com.elvovex.lib.geom.triangle.Triangle;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.math.MathUtil;

/**
 * A rounded rectangle.
 */
final class RoundedRectangle extends Polygon2 {

	private float radius;
	private Polygon outline;
		
	private RoundedRectangle(boolean closed, int vertexCount) {
		super(closed, vertexCount);
	}

	static RoundedRectangle create(float left, float top, float width, float height, float radius) {
		return createWithSegments(1, left, top, width, height, radius);
	}

	static RoundedRectangle createWithSegments(int segments, float left, float top, float width, float height, float radius) {
		// At least one segment keeps last = vertexCount / 4 - 1 at 1 or more, so the angle step in
		// setBounds never divides by zero.
		if (segments <= 0) {
			throw new RuntimeBootException("Segments needs to be greater than 0.");
		}
		// Example: segments 1 gives 8 vertices, two per corner, one at each end of its arc.
		int vertexCount = 4 * (segments + 1);

		RoundedRectangle rectangle = new RoundedRectangle(true, vertexCount);
		rectangle.radius = radius;

		for (int i = 0; i < vertexCount; i++) {
			rectangle.addVertex(new Point2D());
		}

		rectangle.setBounds(left, top, width, height, radius);
		return rectangle;
	}

	public float getRadius() {
		return radius;
	}
	
	void setBounds(float newLeft, float newTop, float newWidth, float newHeight, float newRadius) {
		// Skips all work when bounds and radius are unchanged.
		if (newLeft != getLeft() || newTop != getTop() || newWidth != getWidth() || newHeight != getHeight() || newRadius != getRadius()) {
			// reposition the existing vertices
			this.radius = newRadius;

			int i = 0;

			float radiusX = this.radius;
			float radiusY = this.radius;

			int vertexCount = getVertexCount();
			
			// top left corner
			int last = vertexCount / 4 - 1;
			float centerX = newLeft + radiusX;
			float centerY = newTop + radiusY;
			for (int ii = 0; ii <= last; ii++) {
				// The top-left arc runs from pi to 3pi/2 around (left + r, top + r): with segments
				// 1 it places (left, top + r), then (left + r, top).
				float angle = 3.141592653589793238f / 1 + ii * 3.141592653589793238f / 1 / 2 / last;
				getVertex(i++).set(
						centerX + MathUtil.cos(angle) * radiusX,
						centerY + MathUtil.sin(angle) * radiusY
						);
			}

			// top right corner
			centerX = newLeft + newWidth - radiusX;
			centerY = newTop + radiusY;
			for (int ii = 0; ii <= last; ii++) {
				// The top-right arc runs from 3pi/2 to 2pi, ending at (right, top + r).
				float angle = 4.712388980384689858f + ii * 3.141592653589793238f / 1 / 2 / last;
				getVertex(i++).set(
						centerX + MathUtil.cos(angle) * radiusX,
						centerY + MathUtil.sin(angle) * radiusY
						);
			}
		 
			// bottom right corner
			centerX = newLeft + newWidth - radiusX;
			centerY = newTop + newHeight - radiusY;
			for (int ii = 0; ii <= last; ii++) {
				// The bottom-right arc runs from 0 to pi/2, from (right, bottom - r) to (right -
				// r, bottom).
				float angle = 0 + ii * 3.141592653589793238f / 1 / 2 / last;
				getVertex(i++).set(
						centerX + MathUtil.cos(angle) * radiusX,
						centerY + MathUtil.sin(angle) * radiusY
						);
			}
		 
			// bottom left corner
			centerX = newLeft + radiusX;
			centerY = newTop + newHeight - radiusY;
			for (int ii = 0; ii <= last; ii++) {
				// The bottom-left arc runs from pi/2 to pi, so the last vertex, (left, bottom -
				// r), joins back to vertex 0 at (left, top + r).
				float angle = 1.570796326794896619f / 1 + ii * 3.141592653589793238f / 1/ 2 / last;
				getVertex(i++).set(
						centerX + MathUtil.cos(angle) * radiusX,
						centerY + MathUtil.sin(angle) * radiusY
						);
			}

			// then we can set the bounds...
			setBounds(newLeft, newLeft + newWidth, newTop, newTop + newHeight);
			
			// Only an outline already built by getOutline needs updating; these four points are
			// its inner corner centres, recomputed from the new bounds and radius.
			if (outline != null) {
				// update triangles so the bounding works
				outline.frameAt(0).first.set(newLeft + radiusX, newTop + radiusY);
				
				outline.frameAt(0).second.set(newLeft + newWidth - radiusX, newTop + radiusY);
				outline.frameAt(1).second.set(newLeft + newWidth - radiusX, newTop + newHeight - radiusY);
				
				outline.frameAt(0).third.set(newLeft + radiusX, newTop + newHeight - radiusY);
				
				outline.setBounds(getLeft(), getTop(), getRight(), getBottom());
			}
		}
	}
	
	@Override
	public float getLength() {
		return MathUtil.abs(2.0f * getWidth() * getHeight());
	}
	
	@Override
	public Path getOutline() {
		if (outline == null) {
			int i = 0;
			   
			int last = getVertexCount() / 4 - 1;

			float left = getLeft();
			float top = getTop();
			float width = getWidth();
			float height = getHeight();
			
			float radiusX = this.radius;
			float radiusY = this.radius;

			// center
			Triangle[] triangles = new Triangle[2 + getVertexCount() + 4];
			// The array holds 2 centre triangles, last + 1 per corner (vertexCount in total) and 4
			// edge triangles: segments 1 gives 2 + 8 + 4 = 14.
			int n = 0;

			Point2D topLeft = new Point2D(left + radiusX, top + radiusY);
			Point2D topRight = new Point2D(left + width - radiusX, top + radiusY);
			Point2D bottomRight = new Point2D(left + width - radiusX, top + height - radiusY);
			Point2D bottomLeft = new Point2D(left + radiusX, top + height - radiusY);
			
			triangles[n++] = new Triangle(topLeft, topRight, bottomLeft);	
			triangles[n++] = new Triangle(topRight, bottomRight, bottomLeft);	

			// top left corner
			for (int ii = 0; ii <= last; ii++) {
				// Each corner loop's final triangle uses the first vertex of the next corner,
				// bridging the straight edge between arcs.
				triangles[n++] = new Triangle(getVertex(i), getVertex(i + 1), topLeft);
				i++;
			}
			
			// top
			triangles[n++] = new Triangle(getVertex(i), topRight, topLeft);
			
			// top right corner
			for (int ii = 0; ii <= last; ii++) {
				triangles[n++] = new Triangle(getVertex(i), getVertex(i + 1), topRight);
				i++;
			}
			
			// right
			triangles[n++] = new Triangle(getVertex(i), bottomRight, topRight);

			// bottom right corner
			for (int ii = 0; ii <= last; ii++) {
				triangles[n++] = new Triangle(getVertex(i), getVertex(i + 1), bottomRight);
				i++;
			}

			// bottom
			triangles[n++] = new Triangle(getVertex(i), bottomLeft, bottomRight);
			
			// bottom left corner
			for (int ii = 0; ii <= last; ii++) {
				// The modulo wraps the final triangle back to vertex 0, the only index that would
				// otherwise reach vertexCount.
				triangles[n++] = new Triangle(getVertex(i), getVertex((i + 1) % getVertexCount()), bottomLeft);
				i++;
			}
			
			// left
			triangles[n++] = new Triangle(getVertex(0), topLeft, bottomLeft);
			
			// create outline
			outline = new Polygon(triangles);			
			outline.setBounds(getLeft(), getTop(), getRight(), getBottom());
		}

		return outline;
	}

	@Override
	public Keyframe frames() {
		// Returns the cached triangulated outline, building it on the first call.
		return getOutline();
	}

}
