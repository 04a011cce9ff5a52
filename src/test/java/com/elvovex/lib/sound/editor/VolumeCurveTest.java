package com.elvovex.lib.sound.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VolumeCurveTest {

	@Test
	void defaultCurveMapsVolumeOntoTenSteps() {
		VolumeCurve curve = VolumeCurve.DEFAULT;
		assertEquals(10, curve.getStepCount(0, 100));
		assertEquals(3, curve.toStep(35, 0, 100));
		assertEquals(10, curve.toStep(100, 0, 100));
		assertEquals(5, curve.toStep(60, 50, 70));
	}

}
