package com.elvovex.lib.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ArrayUtilTest {

	@Test
	void floatBitsMatchIeeeAndRoundTrip() {
		float[] values = {1f, -2.5f, 0.1f, 123456.78f, 3.4e38f, 1e-40f, Float.NEGATIVE_INFINITY};
		for (float value : values) {
			int bits = ArrayUtil.floatToIntBits(value);
			assertEquals(Float.floatToIntBits(value), bits, "bits of " + value);
			assertEquals(value, ArrayUtil.intBitsToFloat(bits), "value of " + value);
		}
		assertEquals(0x80000000, ArrayUtil.floatToIntBits(-0.0f));
		assertTrue(Float.isNaN(ArrayUtil.intBitsToFloat(ArrayUtil.floatToIntBits(Float.NaN))));
	}

	@Test
	void numbersAreWrittenHighByteFirst() {
		assertArrayEquals(new byte[] {0x12, 0x34, 0x56, 0x78}, ArrayUtil.intToBytes(0x12345678));
		byte[] both = ArrayUtil.concat(ArrayUtil.intToBytes(-1), ArrayUtil.longToBytes(0x0102030405060708L));
		assertArrayEquals(new byte[] {-1, -1, -1, -1, 1, 2, 3, 4, 5, 6, 7, 8}, both);
	}

	@Test
	void bytesEqualTreatsNullsAndLengths() {
		assertTrue(ArrayUtil.bytesEqual(null, null));
		assertFalse(ArrayUtil.bytesEqual(new byte[0], null));
		assertFalse(ArrayUtil.bytesEqual(new byte[] {1, 2}, new byte[] {1}));
		assertTrue(ArrayUtil.bytesEqual(new byte[] {1, 2}, ArrayUtil.copyOf(new byte[] {1, 2, 3}, 2)));
	}
}
