package com.elvovex.lib.geom.triangulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.collection.ObjectList;
import org.junit.jupiter.api.Test;

class EarClipTriangulatorTest {

	private static ObjectList polygon(float... xy) {
		ObjectList list = new ObjectList(xy.length / 2);
		for (int i = 0; i < xy.length; i += 2) {
			list.add(new Point2D(xy[i], xy[i + 1]));
		}
		return list;
	}

	/** Sum of the unsigned areas of the triangles; also checks each one is not degenerate. */
	private static double area(ObjectList triangles) {
		double sum = 0;
		for (int i = 0; i < triangles.size(); i += 3) {
			Point2D a = (Point2D) triangles.get(i);
			Point2D b = (Point2D) triangles.get(i + 1);
			Point2D c = (Point2D) triangles.get(i + 2);
			double t = Math.abs((b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y)) / 2;
			assertTrue(t > 0);
			sum += t;
		}
		return sum;
	}

	@Test
	void convexPolygonGivesNMinusTwoTrianglesInEitherWinding() {
		EarClipTriangulator t = new EarClipTriangulator();
		ObjectList ccw = t.triangulate(polygon(0, 0, 2, 0, 2, 2, 0, 2));
		assertEquals(6, ccw.size());
		assertEquals(4.0, area(ccw), 1e-6);
		ObjectList cw = t.triangulate(polygon(0, 2, 2, 2, 2, 0, 0, 0));
		assertEquals(6, cw.size());
		assertEquals(4.0, area(cw), 1e-6);
	}

	@Test
	void concavePolygonIsCoveredWithoutOverlap() {
		// an L shape of area 3: no triangle may cross the notch
		ObjectList tris = new EarClipTriangulator().triangulate(polygon(0, 0, 2, 0, 2, 1, 1, 1, 1, 2, 0, 2));
		assertEquals(12, tris.size());
		assertEquals(3.0, area(tris), 1e-6);
	}

	@Test
	void offsetAndLengthPickASubrange() {
		ObjectList points = polygon(9, 9, 0, 0, 1, 0, 0, 1, 9, 9);
		ObjectList tris = new EarClipTriangulator().triangulate(points, 1, 3);
		assertEquals(3, tris.size());
		assertEquals(0.5, area(tris), 1e-6);
	}
}
