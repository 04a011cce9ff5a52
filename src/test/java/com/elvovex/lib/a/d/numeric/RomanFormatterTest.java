package com.elvovex.lib.a.d.numeric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RomanFormatterTest {

	@Test
	void formatsWithSubtractivePairsInBothCases() {
		assertEquals("MCMXCIV", RomanFormatter.ROMAN.format(1994));
		assertEquals("xlix", RomanFormatter.ROMAN_LOWER.format(49));
		assertEquals("MMMDCCCLXXXVIII", RomanFormatter.ROMAN.format(3888));
	}

	@Test
	void ratioIsTruncatedAndNegativeUsesMagnitude() {
		assertEquals("VII", RomanFormatter.ROMAN.formatRatio(15, 2));
		assertEquals("XIV", RomanFormatter.ROMAN.format(-14));
		assertEquals("", RomanFormatter.ROMAN.format(0));
	}
}
