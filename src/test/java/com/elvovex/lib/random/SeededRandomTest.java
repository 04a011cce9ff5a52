package com.elvovex.lib.random;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SeededRandomTest {

	@Test
	void sequenceFollowsTheSeedAndCanBeReplayed() {
		SeededRandom r = new SeededRandom(12345);
		assertEquals(937, r.nextInt(1000));
		long saved = r.getSeed();
		int a = r.nextInt(1000);
		long b = r.nextLong();
		byte[] c = r.nextBytes(5);
		assertEquals(665, a);
		r.setSeed(saved);
		assertEquals(a, r.nextInt(1000));
		assertEquals(b, r.nextLong());
		assertArrayEquals(c, r.nextBytes(5));
		assertEquals(27, new SeededRandom(12345).nextByte());
	}

	@Test
	void boundedDrawsStayInRange() {
		SeededRandom r = new SeededRandom(7);
		for (int i = 0; i < 2000; i++) {
			int n = r.nextInt(6);
			assertTrue(n >= 0 && n < 6);
			long l = r.nextLongBelow(10_000_000_000L);
			assertTrue(l >= 0 && l < 10_000_000_000L);
			float f = r.nextFloat();
			assertTrue(f >= 0f && f <= 1f);
		}
	}
}
