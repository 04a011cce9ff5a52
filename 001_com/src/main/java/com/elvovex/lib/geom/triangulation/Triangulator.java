package com.elvovex.lib.geom.triangulation;

import com.elvovex.lib.core.data.collection.IntList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.util.geom.shape.Point;

/**
 * Triangulates a series of points resulting in a list of triangular facets [A, B, C, A, B, C, ...]
 * for a polygonal area. Depending on the geometry of the points the algorithm works on either a
 * anti-clockwise or clockwise sequence. A point sequence where the last point is connected to the
 * first does not need to duplicate the first-last list end points.
 *
 * <br><br>Implements the ear-clipping algorithm.
 */
public final class Triangulator {
	
	/**
	 * Index list for input points.
	 */
	private final IntList indices;
	
	
	/**
	 * The List of points.
	 */
	private ObjectList points;
	
	/**
	 * Number of open points in user index list.
	 */
	private int count;
	
	
	/**
	 * Orientation of the corner at each position of the user index list (-1, 0 or 1).
	 */
	private final IntList marks;
	
	/**
	 * Output rendering as triangle facets [A, B, C, A, B, C, ...]
	 */
	private final ObjectList triangles;
	
	
	/**
	 * Default constructor.
	 */
	public Triangulator() {
		this(512);
	}
	
	/**
	 * Constructor given an expected number of triangulation points.
	 * @param expectedPoints the expected number of points to be triangulated.
	 */
	public Triangulator(final int expectedPoints) {
		this.indices = new IntList(expectedPoints);
		this.count = 0;
		this.marks = new IntList(expectedPoints);
		// For n points an ear-clipped polygon yields n - 2 triangles, so 3n - 6 corner points; 3n
		// - 2 leaves a little slack, e.g. 512 points give 1534.
		this.triangles = new ObjectList(expectedPoints * 3 - 2); // initial capacity for the triangle corner points
	}
	
	/**
	 * Triangulates the given points and returns the result. Note, that the returned list is re-used each time the
	 * method <code>triangulate</code> (also <code>triangulateRange</code>) is called.
	 * @param points the points with at least three elements if a triangulation is required.
	 * @return a list with the corner points of the triangles. There are exactly three points per triangle.
	 */
	public ObjectList triangulate(final ObjectList points) {
		return triangulateRange(points, 0, points.size());
	}

	/**
	 * Triangulates the given range of points and returns the result. Note, that the returned list is re-used each time the
	 * method <code>triangulate</code> (also <code>triangulateRange</code>) is called.
	 * @param points the points with at least three elements within given range if a triangulation is required.
	 * @param i the start index in the point list.
	 * @param n the length of the range in the point list.
	 * @return a list with the corner points of the triangles. There are exactly three points per triangle.
	 */
	public ObjectList triangulateRange(final ObjectList points, final int i, final int n) {
		// setup input
		this.points = points;
		// count is the number of corners still open; every index helper below (prev, next,
		// orientationAt) wraps modulo this value, so it must be set before the marks are built.
		this.count = n;
		
		// assure a consistent winding order
		this.indices.clear(); // reset
		this.indices.ensureCapacity(n); // optimize array size
		// isConvex actually tests for a negative signed area; such input is kept in order, any
		// other winding is reversed, so clipping always runs on one consistent winding.
		if (Triangulator.isConvex(this.points, i, n)) {
			for (int k=0; k<n; k++) {
				this.indices.add(i + k);
			}
		} else {
			final int size = n - 1;
			for (int k=0; k<n; k++) {
				// With k running 0..n-1 this adds i+n-1 down to i, e.g. i=2, n=3 gives 4, 3, 2.
				this.indices.add(i + size - k); // invert the order
			}
		}
		
		// prepare triangulation
		this.marks.clear(); // remove all points
		this.marks.ensureCapacity(n); // optimize array size
		// marks[k] holds the orientation sign of the corner at position k of the index list, and
		// is kept aligned with indices on every removal.
		for (int k=0, size=this.count; k<size; k++) {
			this.marks.add(this.orientationAt(k));
		}
		
		this.triangles.clear(); // clear triangle points list // 3*(n-2) is the number of points in the list
		// Fewer than three points give a capacity of zero rather than a negative value.
		this.triangles.ensureCapacity(MathUtil.max(0, this.count - 2) * 3); // optimize array size
		
		// triangulate
		this.earClip();
		
		// return resulting triangle points list
		return this.triangles;
	}
	
	/**
	 * Clips one ear per pass until a single triangle remains; an input of fewer than three points
	 * produces no triangles at all.
	 */
	private void earClip() {
		while (this.count > 3) { // anything to triangulate
			// find and clip the ear
			final int ear = this.findEar();
			this.clipVertex(ear);
			
			// update the neighbors of the removed ear
			final int p = this.prev(ear);
			// After removeAt, the element that followed the ear has moved to index ear, or wraps
			// to 0 when the ear was the last element.
			final int q = (ear == this.count ? 0 : ear);
			
			// Only the two neighbours of the clipped corner change their shape, so only their
			// marks are recomputed.
			this.marks.set(p, this.orientationAt(p));
			this.marks.set(q, this.orientationAt(q));
		}
		
		// consider the last triangle
		if (this.count == 3) {
			this.triangles.add(this.points.get(this.indices.get(0)));
			this.triangles.add(this.points.get(this.indices.get(1)));
			this.triangles.add(this.points.get(this.indices.get(2)));
		}
	}

	private int orientationAt(final int i) {
		final int a = this.indices.get(this.prev(i));
		final int b = this.indices.get(i);
		final int c = this.indices.get(this.next(i));
		return Triangulator.orientation((Point)this.points.get(a), (Point)this.points.get(b), (Point)this.points.get(c));
	}

	/**
	 * Falls back to a non-reflex corner, then to corner 0, so the loop always clips something and
	 * always terminates even on degenerate input.
	 */
	private int findEar() {
		// search for an ear
		for (int k=0; k<this.count; k++) { // for all corners
			if (this.isEar(k)) {
				return k;
			}
		}
		
		// no ear found, so pick any corner that is not marked -1 if possible
		for (int k=0; k<this.count; k++) {
			if (this.marks.get(k) != -1) {
				return k;
			}
		}
		
		// pick any corner, because all marks are -1
		return 0;
	}

	private boolean isEar(final int i) {
		// Corners marked -1 are reflex for the winding in use and cannot be ears.
		if (this.marks.get(i) == -1) { // ignore corners marked -1
			return false;
		}
		
		final int a = this.prev(i);
		final int c = this.next(i);
		
		final Point pa = (Point)this.points.get(this.indices.get(a));
		final Point pb = (Point)this.points.get(this.indices.get(i));
		final Point pc = (Point)this.points.get(this.indices.get(c));
		
		// for every other corner of the polygon...
		for (int k=this.next(c); k!=a; k=this.next(k)) {
			// ...see if it ends up being inside/on the triangle; if yes, this can't be a valid ear
			if (this.marks.get(k) == 1) { // skip corners marked 1
				// Corners marked 1 are skipped, on the assumption that they cannot lie inside the
				// candidate triangle.
				continue;
			} else {
				final Point p = (Point)this.points.get(this.indices.get(k));
				// All three tests use >= 0, so a point lying on an edge or vertex of the triangle
				// also blocks the ear.
				if (Triangulator.orientation(pc, pa, p) >= 0) {
					if (Triangulator.orientation(pa, pb, p) >= 0) {
						if (Triangulator.orientation(pb, pc, p) >= 0) {
							return false;
						}
					}
				}
			}
		}
		
		// none of the other vertices lie within this triangle, so we found an ear
		return true;
	}

	/**
	 * Emits the triangle before removing the corner, because prev and next depend on the current
	 * count.
	 */
	private void clipVertex(final int i) {
		// add triangle to output list
		this.triangles.add(this.points.get(this.indices.get(this.prev(i))));
		this.triangles.add(this.points.get(this.indices.get(i)));
		this.triangles.add(this.points.get(this.indices.get(this.next(i))));
		
		// remove and update
		this.indices.removeAt(i);
		this.marks.removeAt(i);
		this.count -= 1;
	}
	
	private int prev(final int i) {
		// Wraps index 0 around to count - 1.
		return (i==0 ? this.count : i) - 1;
	}

	private int next(final int i) {
		return (i+1) % this.count;
	}
	
	/**
	 * Checks the winding of the point sequence by its signed area.
	 * @param list a list of points to check.
	 * @param i the start position.
	 * @param n the length.
	 * @return <code>true</code> if the signed area of the given points is negative;
	 * <code>false</code> otherwise or for fewer than three points.
	 */
	private static boolean isConvex(final ObjectList list, final int i, final int n) {
		// Two or fewer points have no area, so they are never reversed.
		if (n <= 2) { // we define a 2 sided area NOT convex!
			return false;
		}
		// signed area (shoelace formula)
		float area = 0;
		final int limit = i + n - 1;
		for (int k=i; k<limit; k++) {
			area += ((Point)list.get(k)).getX() * ((Point)list.get(k+1)).getY() -
					((Point)list.get(k+1)).getX() * ((Point)list.get(k)).getY();
		}
		// Adds the closing edge from the last point back to the first, so the caller need not
		// repeat the first point.
		return area + ((Point)list.get(i + n - 1)).getX() * ((Point)list.get(i)).getY() -
				((Point)list.get(i)).getX() * ((Point)list.get(i + n - 1)).getY() < 0;
	}
	
	/**
	 * Returns the orientation value for p3 with respect to the line (p1, p2).
	 * @param p1 the start line point.
	 * @param p2 the end line point.
	 * @param p3 the point to test.
	 * @return the sign of the doubled signed triangle area: -1, 0 (collinear) or 1.
	 */
	private static int orientation(final Point p1, final Point p2, final Point p3) {
		final float x1 = p1.getX();
		final float y1 = p1.getY();
		
		final float x2 = p2.getX();
		final float y2 = p2.getY();
		
		final float x3 = p3.getX();
		final float y3 = p3.getY();
		
		// doubled signed triangle area
		return (int)MathUtil.signum(x1 * (y3 - y2) + x2 * (y1 - y3) + x3 * (y2 - y1));
	}

	
}
