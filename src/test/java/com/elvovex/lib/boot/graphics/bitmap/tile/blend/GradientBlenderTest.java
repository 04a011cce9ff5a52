package com.elvovex.lib.boot.graphics.bitmap.tile.blend;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvovex.lib.color.ArgbColors;
import org.junit.jupiter.api.Test;

/** Gradient fill: the colour runs from the start colour at the start point to the end colour at the end point. */
class GradientBlenderTest {

	@Test
	void halfwayAlongALongAxisBlendsHalfway() {
		GradientBlender g = GradientBlender.create(0, 0, 0xFF000000, 2, 0, 0xFFFFFFFF, Mode.ABSOLUTE);
		assertEquals(ArgbColors.lerp(0.5f, 0xFF000000, 0xFFFFFFFF), g.blend(1, 0, 0, 0, 1, 1));
	}
}
