package com.elvovex.lib.geom.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** 2D affine matrix: operations compose on the right, and rotateAround keeps its pivot fixed. */
class Matrix3Test {

	private static float[] apply(Matrix3 m, float x, float y) {
		return new float[] {m.m00 * x + m.m01 * y + m.m02, m.m10 * x + m.m11 * y + m.m12};
	}

	private static void assertPoint(float x, float y, float[] p) {
		assertEquals(x, p[0], 1e-4f);
		assertEquals(y, p[1], 1e-4f);
	}

	@Test
	void translateThenScaleAppliesScaleFirstToPoints() {
		Matrix3 m = new Matrix3();
		m.translate(2, 3);
		m.scale(2, 4);
		assertPoint(4, 7, apply(m, 1, 1));
	}

	@Test
	void rotateAroundEqualsTranslateRotateTranslateBack() {
		float a = 0.7f;
		Matrix3 direct = new Matrix3();
		direct.scale(1.5f, 1);
		direct.rotateAround(a, 5, -2);
		Matrix3 composed = new Matrix3();
		composed.scale(1.5f, 1);
		composed.translate(5, -2);
		composed.rotate(a);
		composed.translate(-5, 2);
		float[] p = apply(direct, 3, 8);
		assertPoint(p[0], p[1], apply(composed, 3, 8));
		assertPoint(7.5f, -2, apply(direct, 5, -2));
	}

	@Test
	void skewAndCopyKeepIndependentState() {
		Matrix3 m = new Matrix3();
		m.skew(0.5f, 0);
		assertPoint(2, 2, apply(m, 1, 2));
		Matrix3 c = m.copy();
		m.setIdentity();
		assertPoint(2, 2, apply(c, 1, 2));
		assertPoint(1, 2, apply(m, 1, 2));
	}
}
