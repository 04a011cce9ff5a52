package com.elvovex.lib.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringUtil2Test {

	@Test
	void padsOnTheLeftWithoutCutting() {
		assertEquals("0042", StringUtil2.padLeft("42", 4, '0'));
		assertEquals("12345", StringUtil2.padLeft("12345", 4, '0'));
	}

	@Test
	void padsANegativeNumberAfterItsSign() {
		assertEquals("-05", StringUtil2.padNumber(-5, 3));
		assertEquals("07", StringUtil2.padNumber(7, 2));
	}

	@Test
	void findsSubstringOrEnd() {
		assertEquals(3, StringUtil2.indexOfOrEnd("key [p]: 1", " [p]: ", 0));
		assertEquals(8, StringUtil2.indexOfOrEnd("no match", " [p]: ", 0));
	}

	@Test
	void plainTextExcludesShapedScripts() {
		assertTrue(StringUtil2.isPlain("Hello"));
		assertFalse(StringUtil2.isPlain("\u0645\u0631\u062d\u0628\u0627"));
	}
}
