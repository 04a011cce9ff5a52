package com.elvovex.lib.a.d.numeric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ShortFormatterTest {

	@Test
	void picksTheLargestUnitAndThreeSignificantDigits() {
		Formatter f = ShortFormatter.SHORT;
		assertEquals("999", f.format(999));
		assertEquals("1.23k", f.format(1234));
		assertEquals("12.3k", f.format(12_345));
		assertEquals("123k", f.format(123_456));
		assertEquals("5.00M", f.format(5_000_000));
		assertEquals("1.50k", f.formatRatio(15_000, 10));
		assertEquals("2.00E", f.format(2_000_000_000_000_000_000L));
	}

	@Test
	void explicitUnitAndSignedWrapper() {
		ShortFormatter f = (ShortFormatter) ShortFormatter.SHORT;
		assertEquals("1.2M", f.formatUnitFraction(1_234_567, ShortUnit.M, 1));
		assertEquals("1234k", f.formatUnit(1_234_567, ShortUnit.K));
		assertThrows(IllegalArgumentException.class, () -> f.formatUnitFraction(1, ShortUnit.K, -1));
		assertEquals("+1.23k", ShortFormatter.SHORT_TEXT.format(1234));
		assertEquals("\u22121.23k", ShortFormatter.SHORT_TEXT.format(-1234));
		assertEquals("\u00b10", ShortFormatter.SHORT_TEXT.format(0));
		assertEquals("\u22122.05", PlainFormatter.PLAIN.formatRatio(-205, 100));
	}
}
