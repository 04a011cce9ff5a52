package com.elvovex.lib.geom.triangulation;

import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.b.geometry.Point2D;

/**
 * Generates a triangle list from a polygon vertex list using ear clipping.
 * The algorithm is O(n^2) time complexity. Polygons with holes are not supported.
 */
public final class EarClipTriangulator {
	
	// work variables (reused between computations)
	private final IntList order;
	private ObjectList polygon; private int remaining;
	private final IntList flags;
	private final ObjectList triangles;
	
	/**
	 * Construct a new triangulator with default settings.
	 */
	public EarClipTriangulator() {
		this(512);
	}

	/**
	 * Construct a new triangulator for the given polygon size.
	 */
	public EarClipTriangulator(int maxPolygonSize) {
		// construct work variables
		order = new IntList(maxPolygonSize);
		remaining = 0;
		flags = new IntList(maxPolygonSize);
		triangles = new ObjectList(maxPolygonSize*3-2);
	}

	/**
	 * Triangulates a polygon using the ear clipping algorithm.
	 * A polygon consisting of a vertex list is given, and the computed triangle
	 * list is returned. Note that the returning list is a shared structure and
	 * is only valid until the next computation.
	 */
	public ObjectList triangulate(ObjectList vertices) {
		return triangulate(vertices, 0, vertices.size());
	}

	/**
	 * Triangulates a polygon using the ear clipping algorithm.
	 * A polygon consisting of a vertex list is given, and the computed triangle
	 * list is returned. Note that the returning list is a shared structure and
	 * is only valid until the next computation.
	 */
	public ObjectList triangulate(ObjectList vertices, int offset, int length) {
		// The vertex list is held by reference, so it must not change until this call returns.
		polygon = vertices;
		remaining = length;

		// copy order
		order.clear();
		order.ensureCapacity(length);
		// The working order is built so that corners can be classed the same way whatever the
		// input winding. A polygon the area test calls clockwise is kept as is, and any other is
		// reversed.
		if (isClockwise(vertices, offset, length)) {
			for (int a = 0; a < length; a++) {
				order.add(offset+a);
			}
		} else {
			int last = length - 1;
			for (int a = 0; a < length; a++) {
				order.add(offset + last - a);
			}
		}

		// clip
		flags.clear();
		flags.ensureCapacity(length);
		for (int a = 0; a < length; a++) {
			flags.add(orientationAt(a));
		}
		triangles.clear();
		// An n-gon yields n-2 triangles of three points each. For example, 5 vertices give 3
		// triangles, or 9 list entries.
		triangles.ensureCapacity(MathUtil.max(0, length-2)*3);
		// Fewer than three vertices produce an empty triangle list.
		clipEars();

		// return triangles
		return triangles; 
	}

	/**
	 * Clips ears until three points are left and adds the last triangle.
	 */
	private void clipEars() {
		// note: we need at least 3 points to form triangles (and clip ears)
		
		// see if we can find the first/next ear
		while (remaining > 3) {
			// see if we can find a corner to cut
			int corner = findEar();

			// clip corner
			removeVertex(corner);
			// The removal shifted later entries down by one. The old neighbours of the clipped
			// corner are now at corner-1 and corner, and the latter wraps to 0 when the last slot
			// was clipped.
			int previous = previousIndex(corner);
			int next = corner == remaining ? 0 : corner;
			// Only the two corners next to the clipped one change shape, so only their flags are
			// recomputed.
			flags.set(previous, orientationAt(previous));
			flags.set(next, orientationAt(next));
		}
		// copy last triangle
		if (remaining == 3) {
			triangles.add((Point2D)polygon.get(order.get(0)));
			triangles.add((Point2D)polygon.get(order.get(1)));
			triangles.add((Point2D)polygon.get(order.get(2)));
		}
	}

	/**
	 * Determines the orientation of the vertex at the given index and returns it.
	 */
	private int orientationAt(int index) {
		// create orientation flag
		int previous = order.get(previousIndex(index));
		int mine = order.get(index);
		int next = order.get(nextIndex(index));
		return orientation((Point2D)polygon.get(previous), (Point2D)polygon.get(mine), (Point2D)polygon.get(next));
	}

	/**
	 * Finds the next clippable ear.
	 */
	private int findEar() {
		// see if we can find an ear
		for (int index=0; index<remaining; index++) {
			if (isEar(index)) {
				return index;
			}
		}
		
		// if we are here we still did not find a corner to clip so we will take anything that looks like a corner
		for (int index=0; index<remaining; index++) {
			if (flags.get(index) != -1) {
				return index;
			}
		}

		// fall back to the first vertex
		return 0;
	}

	/**
	 * Checks if there is an ear with the given vertex at the given index.
	 */
	private boolean isEar(int index) {
		// see if this is a simple corner
		Point2D a, b, c;
		if (flags.get(index) == -1) {
			return false;
		}
		
		// test if any triangle vertices lie in this corner
		int na = previousIndex(index);
		int nb = nextIndex(index);
		a = (Point2D)polygon.get(order.get(na));
		b = (Point2D)polygon.get(order.get(index));
		c = (Point2D)polygon.get(order.get(nb));
		// Every vertex outside the candidate triangle is tested, walking from after c round to
		// before a.
		for (int p=nextIndex(nb); p!=na; p=nextIndex(p)) {
			if (flags.get(p) != 1) {
				// note: we treat values != 1 as good enough
				//       (-1: not oriented; 0: ok for collision/touching)
				Point2D np = (Point2D)polygon.get(order.get(p));
				// The three edge tests with >= 0 count points on an edge as inside, so a touching
				// vertex blocks the ear.
				if (orientation(c, a, np) >= 0) {
					if (orientation(a, b, np) >= 0) {
						if (orientation(b, c, np) >= 0) {
							return false;
						}
					}
				}
			}
		}

		// looks like an ear 8-)
		return true;
	}

	/**
	 * Removes a vertex at the given index from the polygon and adds its triangle. 
	 */
	private void removeVertex(int index) {
		// copy triangle
		triangles.add((Point2D)polygon.get(order.get(previousIndex(index))));
		triangles.add((Point2D)polygon.get(order.get(index)));
		triangles.add((Point2D)polygon.get(order.get(nextIndex(index))));

		// The order and flags lists must stay index-aligned, so both lose the same slot.
		order.remove(index);
		flags.remove(index);
		remaining--;
	}
	
	/**
	 * Indices wrap around the remaining vertices: index 0 maps to remaining-1.
	 */
	private int previousIndex(int index) {
		return (index == 0 ? remaining : index) - 1;
	}

	private int nextIndex(int index) {
		return (index + 1) % remaining;
	}
	
	// ------------------------------------------------------------------------
	
	/**
	 * Tests the orientation of the polygon by determining the polygon area
	 * using the shoelace formula.
	 */
	private static boolean isClockwise(ObjectList vertices, int offset, int length) {
		// Two or fewer points enclose no area; they are reported as not clockwise.
		if (length <= 2) return false;

		float area = 0;
		int till = offset + length - 1;
		for (int p=offset; p<till; p++) {
			area += ((Point2D)vertices.get(p)).getX() * ((Point2D)vertices.get(p+1)).getY() - ((Point2D)vertices.get(p+1)).getX() * ((Point2D)vertices.get(p)).getY();
		}
		// The closing edge from the last vertex back to the first completes the shoelace sum.
		return (area + ((Point2D)vertices.get(till)).getX() * ((Point2D)vertices.get(offset)).getY() - ((Point2D)vertices.get(offset)).getX() * ((Point2D)vertices.get(till)).getY() < 0);
	}

	/**
	 * Gets the turning orientation of a given set of points.
	 * @return Returns -1 on counterclockwise orientation, 0 in case of collinarity (including touching)
	 *         and 1 in case of clockwise orientation.
	 */
	private static int orientation(Point2D a, Point2D b, Point2D c) {
		float ax = a.getX();
		float ay = a.getY();
		float bx = b.getX();
		float by = b.getY();
		float cx = c.getX();
		float cy = c.getY();

		// This is twice the signed triangle area, and only its sign is used.
		float result = (ax * (cy - by) + bx * (ay - cy) + cx * (by - ay));
		return (int)MathUtil.sign(result);
	}

}
