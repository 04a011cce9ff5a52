package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BitArrayTest {

	@Test
	void setGrowsAndGetReadsBeyondLengthAsFalse() {
		BitArray bits = new BitArray();
		bits.set(0, true);
		bits.set(9, true);
		assertTrue(bits.get(9));
		assertFalse(bits.get(8));
		assertFalse(bits.get(500));
		assertEquals(10, bits.bitLength());
		assertEquals("0201", bits.toBitString());
		bits.set(9, false);
		assertEquals(1, bits.bitLength());
	}

	@Test
	void rangeFillAndPartialByteFormatting() {
		BitArray bits = new BitArray(12, true);
		assertEquals("0FFF", bits.toBitString());
		assertEquals("FF", bits.toBitStringOf(8));
		assertEquals("07", new BitArray(new byte[] {-1}).toBitStringOf(3));
		assertEquals("000FFF", bits.toBitStringOf(24));
		bits.clear();
		assertEquals(0, bits.bitLength());
	}

	@Test
	void equalityIgnoresTrailingZeroBytes() {
		BitArray a = new BitArray(new byte[] {5});
		BitArray b = new BitArray(new byte[] {5, 0, 0});
		assertEquals(a, b);
		assertEquals(b, a);
		assertEquals(a.hashCode(), b.hashCode());
		assertNotEquals(a, new BitArray(new byte[] {5, 1}));
	}
}
