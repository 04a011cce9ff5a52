package com.elvovex.lib.text.bidi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ArabicShaperTest {

	private static final char BEH = 0x0628, LAM = 0x0644, ALEF = 0x0627;

	@Test
	void letterTakesFormFromItsNeighbours() {
		assertEquals(0xfe8f, ArabicShaper.shape(' ', ' ', BEH));  // isolated
		assertEquals(0xfe90, ArabicShaper.shape(BEH, ' ', BEH));  // final
		assertEquals(0xfe91, ArabicShaper.shape(' ', BEH, BEH));  // initial
		assertEquals(0xfe92, ArabicShaper.shape(BEH, BEH, BEH));  // medial
	}

	@Test
	void lamBeforeAlefBecomesOneLigature() {
		assertEquals(0xfefb, ArabicShaper.shape(' ', ALEF, LAM));
		assertEquals(0xfefc, ArabicShaper.shape(BEH, ALEF, LAM));
		// the Alef itself is swallowed by the ligature
		assertEquals(0xffff, ArabicShaper.shape(LAM, ' ', ALEF));
	}

	@Test
	void arabicRangesAreDetected() {
		assertTrue(ArabicShaper.isArabic(BEH));
		assertTrue(ArabicShaper.isArabic((char) 0xFEFB));
		assertFalse(ArabicShaper.isArabic('A'));
		assertFalse(ArabicShaper.isArabicLetter((char) 0x064B));
	}
}
