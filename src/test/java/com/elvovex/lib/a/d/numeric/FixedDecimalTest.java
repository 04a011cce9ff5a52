package com.elvovex.lib.a.d.numeric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FixedDecimalTest {

	@Test
	void equalValuesAtDifferentScalesHashAlike() {
		Percentage half = new Percentage(50);
		Permille alsoHalf = new Permille(500);
		assertEquals(half, alsoHalf);
		assertEquals(half.hashCode(), alsoHalf.hashCode());
	}
}
