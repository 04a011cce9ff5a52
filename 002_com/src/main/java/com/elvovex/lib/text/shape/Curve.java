/*
 * Curve is an open or closed outline whose points come from parallel x and y arrays or later
 * addPoint calls; each added point recomputes the bounds and drops the cached mesh so getMesh
 * triangulates again.
 */
package com.elvovex.lib.text.shape;

import com.elvovex.lib.shape.Polygon;
import com.elvovex.lib.a.d.b.geometry.Point2D;

public final class Curve extends BaseShape {
	
	private Polygon mesh;
	
	private Curve(boolean closed, int pointCount) {
		super(closed, pointCount);
	}

	public static Curve empty(int pointCount, boolean closed) {
		return fromArrays(null, null, closed, pointCount);
	}
	
	private static Curve fromArrays(float[] x, float[] y, boolean closed, int pointCount) {
		// empty passes null arrays, which skips the loop and yields a curve with no points; two
		// non-null arrays of different lengths throw.
		if (x == null || y == null || x.length == y.length) {
			Curve result = new Curve(closed, pointCount);
			if (x != null) {
				for (int i = 0; i < x.length; i++) {
					result.addPoint(new Point2D(x[i], y[i]));
				}
			}
			result.computeBounds();
			return result;
		} else {
			throw new RuntimeException("Sizes don't match for x and y arrays.");
		}
	}

	@Override
	public void addPoint(Point2D point) {
		super.addPoint(point);
		computeBounds();
		mesh = null;
	}
	
	@Override
	public Polygon getMesh() {
		if (mesh == null) {
			mesh = buildMesh();
			mesh.setBounds(this.getMinX(), this.getMinY(), this.getWidth(), this.getHeight());
		}
		return mesh;
	}
	
}
