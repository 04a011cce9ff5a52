package com.elvovex.lib.boot.draw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RadialGradientTest {

	@Test
	void colorRunsFromCenterToEdge() {
		RadialGradient gradient = new RadialGradient(10f, 10f, 20f, 0x00000000, 0x00000080);
		assertEquals(0x00000000, gradient.colorAt(10f, 10f));
		// half way out: half of the edge's blue
		assertEquals(0x00000040, gradient.colorAt(20f, 10f));
		// beyond the rim only the edge color is left
		assertEquals(0x00000080, gradient.colorAt(40f, 40f));
	}

	@Test
	void zeroRadiusIsRejected() {
		assertThrows(RuntimeException.class, () -> new RadialGradient(0f, 0f, 0f, 0, 0));
	}
}
