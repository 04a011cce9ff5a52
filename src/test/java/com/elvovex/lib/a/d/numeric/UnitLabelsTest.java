package com.elvovex.lib.a.d.numeric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Unit labels on the game screens: percentages and degrees (plain and signed, with the typographic minus) and data sizes in bytes (world transfer logs). */
class UnitLabelsTest {

	@Test
	void percentDegreeAndByteLabels() {
		assertEquals("42%", SuffixedFormat.percentFormat.format(42));
		assertEquals("\u22123%", SuffixedFormat.percentFormat.format(-3));
		assertEquals("12.5%", SuffixedFormat.percentFormat.formatRatio(125, 10));
		assertEquals("+5%", SuffixedFormat.signedPercentFormat.format(5));
		assertEquals("\u00b10%", SuffixedFormat.signedPercentFormat.format(0));
		assertEquals("\u221212\u00b0", SuffixedFormat.signedDegreeFormat.format(-12));
		assertEquals("30\u00b0", SuffixedFormat.degreeFormat.format(30));
		assertEquals("999B", PrefixFormatter.DECIMAL.format(999));
		assertEquals("1.23kB", PrefixFormatter.DECIMAL.format(1234));
		assertEquals("1.23MB", PrefixFormatter.DECIMAL.format(1_234_567));
	}
}
