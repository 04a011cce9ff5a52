package com.elvovex.lib.geom.shape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.geometry.Point2;

/** Map shapes: point hit test, area, centre and the two save forms. */
class PolygonTest {

	private static Polygon lShape() {
		Polygon p = Polygon.create(4);
		int[][] pts = {{0, 0}, {10, 0}, {10, 4}, {4, 4}, {4, 10}, {0, 10}};
		for (int[] xy : pts) {
			p.addPoint(Point2.of(xy[0], xy[1]));
		}
		return p;
	}

	@Test
	void containsFollowsTheOutlineNotTheBoundingBox() {
		Polygon p = lShape();
		assertTrue(p.contains(2, 2));
		assertTrue(p.contains(8, 2));
		assertTrue(p.contains(2, 8));
		assertFalse(p.contains(8, 8));
		assertFalse(p.contains(-1, 5));
	}

	@Test
	void areaIsSignedByWindingAndCentreIsTheBoxMiddle() {
		Polygon p = lShape();
		assertEquals(64L, p.area());
		Polygon q = Polygon.create(3);
		q.addPoint(Point2.of(0, 0));
		q.addPoint(Point2.of(0, 10));
		q.addPoint(Point2.of(10, 0));
		assertEquals(-50L, q.area());
		assertEquals(Point2.of(5, 5).getX(), p.getCenter().getX());
		p.addPoint(Point2.of(-10, 5));
		assertEquals(0, p.getCenter().getX());
	}

	@Test
	void bothSaveFormsKeepThePoints() throws Exception {
		Polygon p = lShape();
		for (Object ser : new Object[] {Polygon.serializer, Polygon.shortSerializer}) {
			com.elvovex.lib.loader.AbstractSerializer s = (com.elvovex.lib.loader.AbstractSerializer) ser;
			Polygon back = (Polygon) s.deserialize(s.serialize(p));
			assertEquals(p.size(), back.size());
			for (int i = 0; i < p.size(); i++) {
				assertEquals(p.pointAt(i).getX(), back.pointAt(i).getX());
				assertEquals(p.pointAt(i).getY(), back.pointAt(i).getY());
			}
		}
	}
}
