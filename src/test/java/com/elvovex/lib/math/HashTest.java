package com.elvovex.lib.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class HashTest {

	@Test
	void fastByteHashEqualsPlainHashForEveryTailLength() {
		for (int n = 0; n <= 9; n++) {
			byte[] a = new byte[n];
			for (int i = 0; i < n; i++) {
				a[i] = (byte) (i * 57 - 100);
			}
			assertEquals(Arrays.hashCode(a), Hash.hashBytes(a));
			assertEquals(Hash.hashBytes(a), Hash.hashBytesFast(a));
		}
		assertEquals(0, Hash.hashBytesFast(null));
		assertEquals(1, Hash.hashBytes(new byte[0]));
	}

	@Test
	void stringHashUsesBothBytesOfEachChar() {
		assertEquals(5381, Hash.hashString(""));
		assertEquals((5381 * 33 + 65) * 33, Hash.hashString("A"));
		assertNotEquals(Hash.hashString("\u0141"), Hash.hashString("A"));
		assertEquals(Arrays.hashCode(new Object[] {"x", null}), Hash.hashArray(new Object[] {"x", null}));
		assertEquals(Long.hashCode(0x123456789ABCL), Hash.hashLong(0x123456789ABCL));
		assertNotEquals(Hash.hashPair(1, 2), Hash.hashPair(2, 1));
	}
}
