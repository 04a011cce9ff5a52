package com.elvovex.lib.color;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elvovex.lib.boot.exception.GeneralException;
import org.junit.jupiter.api.Test;

class ArgbColorsTest {

	@Test
	void blendModesCombineChannels() {
		assertEquals(0xFF804020, BlendMode.MULTIPLY.blend(0xFFFFFFFF, 0xFF804020));
		assertEquals(0xFF402010, BlendMode.MULTIPLY.blend(0xFF808080, 0xFF804020));
		assertEquals(0xFFFF6040, BlendMode.ADD.blend(0x80C04020, 0x80802020));
		assertEquals(0xFF804020, BlendMode.SOURCE.blend(0xFF804020, 0xFF00FF00));
	}

	@Test
	void sourceOverDestinationFollowsAlpha() {
		assertEquals(0xFF00FF00, BlendMode.OVER.blend(0x00FF0000, 0xFF00FF00));
		assertEquals(0xFFFF0000, BlendMode.OVER.blend(0xFFFF0000, 0xFF00FF00));
		int half = BlendMode.OVER.blend(0x80FF0000, 0xFF0000FF);
		assertEquals(0xFF, half >>> 24);
		assertEquals(0x80, (half >>> 16) & 0xFF, 1);
		assertEquals(0x7F, half & 0xFF, 1);
		assertEquals(0, BlendMode.OVER.blend(0, 0));
	}

	@Test
	void lerpHexAndParsing() throws Exception {
		assertEquals(0xFF808080, ArgbColors.lerp(0.5f, 0xFF000000, 0xFFFFFFFF));
		assertEquals(0x00000000, ArgbColors.lerp(0f, 0x00000000, 0xFFFFFFFF));
		assertEquals("ff0a0b0c", ArgbColors.toHexString(0xFF0A0B0C));
		assertEquals("0A0B0C", ArgbColors.toHex(0xFF0A0B0C, false, false));
		assertEquals(0x80FF0000, ArgbColors.parseStrict("80ff0000"));
		assertEquals(0xFFFFA500, ArgbColors.parse("orange"));
		assertThrows(GeneralException.class, () -> ArgbColors.parseStrict("zz0000"));
		assertEquals(0x12345678, NamedColor.parseOrDefault("nope", 0x12345678));
	}
}
