package com.elvovex.lib.a.d.b.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The canvas transform: operations compose on the right, and rotateAround keeps its pivot fixed. */
class Matrix3DTest {

	private static Point2D apply(Matrix3D m, float x, float y) {
		Point2D p = new Point2D(x, y);
		m.transformPoint(p);
		return p;
	}

	private static void assertPoint(float x, float y, Point2D p) {
		assertEquals(x, p.x, 1e-4f);
		assertEquals(y, p.y, 1e-4f);
	}

	@Test
	void translateThenScaleAppliesScaleFirstToPoints() {
		Matrix3D m = new Matrix3D();
		m.translate(2, 3);
		m.scale(2, 4);
		assertPoint(4, 7, apply(m, 1, 1));
	}

	@Test
	void rotateAroundEqualsTranslateRotateTranslateBack() {
		float a = 0.7f;
		Matrix3D direct = new Matrix3D();
		direct.scale(1.5f, 1);
		direct.rotateAround(a, 5, -2);
		Matrix3D composed = new Matrix3D();
		composed.scale(1.5f, 1);
		composed.translate(5, -2);
		composed.rotate(a);
		composed.translate(-5, 2);
		Point2D p = apply(direct, 3, 8);
		assertPoint(p.x, p.y, apply(composed, 3, 8));
		assertPoint(7.5f, -2, apply(direct, 5, -2));
	}

	@Test
	void copyKeepsIndependentState() {
		Matrix3D m = new Matrix3D();
		m.translate(1, 0);
		Matrix3D c = m.copy();
		m.reset();
		assertPoint(2, 2, apply(c, 1, 2));
		assertPoint(1, 2, apply(m, 1, 2));
	}
}
