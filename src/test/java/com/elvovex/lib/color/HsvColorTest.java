package com.elvovex.lib.color;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HsvColorTest {

	@Test
	void convertsPrimaryColours() {
		HsvColor c = new HsvColor();
		c.fromArgb(0x8000FF00);
		assertEquals(1f / 3f, c.getHue(), 1e-5);
		assertEquals(1f, c.getSaturation(), 1e-6);
		assertEquals(1f, c.getValue(), 1e-6);
		assertEquals(128f / 255f, c.getAlpha(), 1e-6);
		assertEquals(0xFF0000FF, new HsvColor(2f / 3f, 1, 1, 1).toArgb());
		assertEquals(0xFF808080, new HsvColor(0.4f, 0, 128f / 255f, 1).toArgb());
	}

	@Test
	void argbRoundTripForEverySector() {
		int[] colours = {0xFFFF8000, 0xFF80FF00, 0xFF00FF80, 0xFF0080FF, 0xFF8000FF, 0xFFFF0080, 0x40123456, 0xFF000000};
		HsvColor c = new HsvColor();
		for (int argb : colours) {
			c.fromArgb(argb);
			assertEquals(Integer.toHexString(argb), Integer.toHexString(c.toArgb()));
		}
	}

	@Test
	void hueWrapsAndOtherChannelsClamp() {
		HsvColor c = new HsvColor(-0.25f, 2f, -1f, 5f);
		assertEquals(0.75f, c.getHue(), 1e-6);
		assertEquals(1f, c.getSaturation());
		assertEquals(0f, c.getValue());
		assertEquals(1f, c.getAlpha());
		c.setHue(1.5f);
		assertEquals(0.5f, c.getHue(), 1e-6);
	}
}
