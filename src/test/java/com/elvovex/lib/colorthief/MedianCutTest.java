package com.elvovex.lib.colorthief;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class MedianCutTest {

	@Test
	void twoColoursGiveTwoPaletteEntriesWhenMoreAreAsked() {
		int[][] pixels = { {8, 8, 8}, {200, 200, 200} };
		ColorSet set = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> MedianCut.quantize(pixels, 4));
		assertEquals(2, set.toColors().length);
	}
}
