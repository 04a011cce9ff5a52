package com.elvovex.lib.boot.plaf.impl.support.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SecureRandomSourceTest {

	@Test
	void boundedDrawsStayInRange() {
		SecureRandomSource random = SecureRandomSource.create();
		for (int i = 0; i < 1000; i++) {
			long l = random.nextLongBelow(7);
			assertTrue(l >= 0 && l < 7, "long " + l);
			int n = random.nextInt(5);
			assertTrue(n >= 0 && n < 5, "int " + n);
		}
		assertEquals(16, random.nextBytes(16).length);
	}
}
