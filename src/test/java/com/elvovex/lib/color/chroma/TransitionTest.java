package com.elvovex.lib.color.chroma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The backdrop's colour Transition: each colour split starts and ends at rest and moves in between. */
class TransitionTest {

	@Test
	void curveIsZeroAtStartAndEndOfEveryChange() {
		Transition t = Transition.createDefault();
		float largest = 0f;
		for (long pauseTime : new long[] {0L, 1L, 4217L, 7730L, 123456789L, -55L}) {
			assertEquals(0f, t.curve(pauseTime, 3000, 0f), 1e-6f, "start, pause " + pauseTime);
			assertEquals(0f, t.curve(pauseTime, 3000, 1f), 1e-6f, "end, pause " + pauseTime);
			for (float p = 0.1f; p < 1f; p += 0.1f) {
				float v = t.curve(pauseTime, 3000, p);
				assertTrue(Math.abs(v) <= 1.01f, "within -1..1: " + v);
				largest = Math.max(largest, Math.abs(v));
			}
		}
		assertTrue(largest > 0.05f, "the colours must split somewhere in between");
	}
}
