package com.elvovex.lib.boot.draw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Linear gradient fill: per-channel blend along the axis, clamped colors beyond both ends. */
class LinearGradientTest {

	private final LinearGradient g = new LinearGradient(0, 0, 0xFFC86400, 10, 0, 0x7F6432FF);

	@Test
	void midpointBlendsEachChannel() {
		assertEquals(0xBE964B7F, g.colorAt(5, 0));
		// only the projection on the axis counts
		assertEquals(0xBE964B7F, g.colorAt(5, 40));
	}

	@Test
	void pointsOutsideTheSegmentTakeEndColors() {
		assertEquals(0xFFC86400, g.colorAt(-3, 0));
		assertEquals(0xFFC86400, g.colorAt(0, 0));
		assertEquals(0x7F6432FF, g.colorAt(11, 0));
	}

	@Test
	void zeroLengthIsRejected() {
		assertThrows(RuntimeException.class, () -> new LinearGradient(2, 2, 0, 2, 2, 1));
	}
}
