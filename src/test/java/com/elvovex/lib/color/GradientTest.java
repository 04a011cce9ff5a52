package com.elvovex.lib.color;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import org.junit.jupiter.api.Test;

class GradientTest {

	private static final int BLACK = 0xFF000000;
	private static final int WHITE = 0xFFFFFFFF;

	private static int grey(int argb) {
		return argb & 0xFF;
	}

	@Test
	void linearPaintRunsFromStartToEndAlongTheAngle() {
		// 0 degrees: top to bottom over the box (10,20) of 100 x 50
		Blender down = Gradient.create(BLACK, WHITE, (short) 0).getPaint();
		assertEquals(BLACK, down.blend(60, 20, 10, 20, 100, 50));
		assertEquals(WHITE, down.blend(60, 70, 10, 20, 100, 50));
		assertEquals(127.5, grey(down.blend(60, 45, 10, 20, 100, 50)), 1.0);
		// 90 degrees turns the axis to horizontal
		Blender side = Gradient.create(BLACK, WHITE, (short) 90).getPaint();
		assertEquals(grey(side.blend(10, 20, 10, 20, 100, 50)), grey(side.blend(10, 70, 10, 20, 100, 50)));
		assertTrue(Math.abs(grey(side.blend(10, 45, 10, 20, 100, 50)) - grey(side.blend(110, 45, 10, 20, 100, 50))) > 250);
	}

	@Test
	void radialAndSolidPaints() {
		Blender radial = Gradient.create(WHITE, BLACK, (short) -1).getPaint();
		assertEquals(WHITE, radial.blend(50, 50, 0, 0, 100, 100));
		assertEquals(BLACK, radial.blend(0, 0, 0, 0, 100, 100));
		assertEquals(127.5, grey(radial.blend(75, 50, 0, 0, 100, 100)), 1.0);
		Gradient solid = Gradient.solid(0x80123456);
		assertEquals(0x80123456, solid.getPaint().blend(3, 4, 0, 0, 10, 10));
		assertSame(solid.getPaint(), solid.getPaint());
		assertFalse(solid.isTransparent());
		assertTrue(Gradient.create(0x00FFFFFF, 0x00000000, (short) 45).isTransparent());
	}

	@Test
	void serializerRoundTripAndAngleText() throws Exception {
		Gradient g = Gradient.create(0x11223344, 0x55667788, (short) -1);
		Gradient copy = (Gradient) Gradient.SERIALIZER.deserialize(Gradient.SERIALIZER.serialize(g));
		assertEquals(g.getStart(), copy.getStart());
		assertEquals(g.getEnd(), copy.getEnd());
		assertEquals(g.getAngle(), copy.getAngle());
		assertEquals("45\u00b0", Gradient.formatAngle(45));
	}
}
