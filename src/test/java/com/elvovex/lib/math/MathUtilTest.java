package com.elvovex.lib.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MathUtilTest {

	@Test
	void roundsAndWrapsIntegers() {
		assertEquals(3, MathUtil.ceil(2.1f));
		assertEquals(-2, MathUtil.ceil(-2.9f));
		assertEquals(3, MathUtil.roundHalfToInt(2.5f));
		assertEquals(4, MathUtil.floorMod(-1, 5));
		assertEquals(4L, MathUtil.wrap(-6L, 5));
		assertEquals(-1, MathUtil.remainder(-1, 5));
		assertEquals(1, MathUtil.cyclicDistance(0, 9, 10));
	}

	@Test
	void computesIntegerRootsPowersAndLogs() {
		assertEquals(3, MathUtil.integerSqrt(15));
		assertEquals(4, MathUtil.integerSqrt(16));
		assertEquals(3037000499L, MathUtil.longSqrt(Long.MAX_VALUE));
		assertEquals(1024, MathUtil.integerPow(2, 10));
		assertEquals(0, MathUtil.ceilLog2(1));
		assertEquals(3, MathUtil.ceilLog2(5));
		assertEquals(64, MathUtil.nextPowerOfTwo(33));
		assertEquals(6, MathUtil.gcd(-12, 18));
	}

	@Test
	void readsTablesAtTheirEnds() {
		assertEquals(100, MathUtil.tableCos(100, 0));
		assertEquals(0, MathUtil.tableCos(100, 100));
		assertEquals(1f, MathUtil.sin((float)Math.PI / 2), 0.001f);
		assertEquals((float)Math.PI / 4, MathUtil.atan2Lookup(1f, 1f), 0.01f);
	}
}
