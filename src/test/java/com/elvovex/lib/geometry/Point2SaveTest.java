package com.elvovex.lib.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Map positions in saves (Point2.shortSerializer / intSerializer): coordinates, negative ones included, read back; distances between them. */
class Point2SaveTest {

	@Test
	void positionsReadBackAndMeasure() throws Exception {
		Point2 p = Point2.of(-1200, 31_000);
		assertEquals(p, Point2.shortSerializer.deserialize(Point2.shortSerializer.serialize(p)));
		Point2 far = Point2.of(-70_000, 2_000_000);
		assertEquals(far, Point2.intSerializer.deserialize(Point2.intSerializer.serialize(far)));
		assertEquals(5, Point2.of(1, 1).distanceTo(4, 5));
		assertEquals(4, Point2.origin().distanceTo(3, 3));
		assertEquals(25L, Point2.of(1, 1).distanceSquared(Point2.of(-2, -3)));
	}
}
