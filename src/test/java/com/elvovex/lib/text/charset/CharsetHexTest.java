package com.elvovex.lib.text.charset;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CharsetHexTest {

	@Test
	void writesTwoDigitsPerByteAndReadsEitherCase() {
		byte[] bytes = {0x0f, (byte) 0xa0, 0, (byte) 0xff};
		assertEquals("0FA000FF", CharsetHex.INSTANCE.decode(bytes));
		assertArrayEquals(bytes, CharsetHex.INSTANCE.encode("0fA000Ff"));
		assertEquals((byte) 0x3c, CharsetHex.INSTANCE.pairToByte('3', 'c'));
		assertEquals('C', CharsetHex.INSTANCE.lowNibbleDigit((byte) 0x3c));
		assertEquals('3', CharsetHex.INSTANCE.highNibbleDigit((byte) 0x3c));
	}

	@Test
	void lowerCaseCharsetReadsUpperCaseDigitsToo() {
		assertArrayEquals(new byte[] {0x0f, (byte) 0xa0, (byte) 0xbc}, CharsetHexLower.INSTANCE.encode("0FA0bC"));
	}
}
