package com.elvovex.lib.a.d.numeric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FractionTest {

	@Test
	void addThenReduce() {
		Fraction f = Fraction.of(1, 6);
		f.add(Fraction.of(1, 4));
		assertEquals("10/24", f.format());
		f.reduce();
		assertEquals(Fraction.of(5, 12), f);
		assertEquals(50, f.scaleDown(120));
		assertEquals(120, f.scaleUp(50));
		assertEquals(25, Fraction.ofPercent(25).scaleToInt(100));
	}

	@Test
	void comparisonsHonourANegativeDenominator() {
		Fraction f = Fraction.of(3, -2); // -1.5
		assertTrue(f.isGreaterThan(-2));
		assertFalse(f.isGreaterThan(-1));
		assertTrue(f.isLessThan(-1));
		assertFalse(Fraction.of(3, 2).isLessThan(1));
	}

	@Test
	void serializerRoundTrip() throws Exception {
		Fraction f = Fraction.of(-7, 3);
		Object copy = Fraction.SERIALIZER.deserialize(Fraction.SERIALIZER.serialize(f));
		assertEquals(f, copy);
		assertNotSame(f, copy);
	}
}
