package com.elvovex.lib.core.math.version;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class Version2Test {

	@Test
	void parseCutsSurroundingTextAndTrailingPeriods() {
		assertEquals("1.2", Version2.parse("version 1.2. r34").format());
		assertEquals("3.10.7", Version2.parse("3.10.7 PREVIEW").format());
		assertTrue(Version2.parse("3.10.7 PREVIEW") instanceof SemanticVersion);
		assertSame(Version2.EMPTY, Version2.parse("no digits"));
		assertNull(Version2.parse(null));
	}

	@Test
	void newerVersionsSortFirstAndLongerPrefixIsNewer() {
		Version2 v12 = Version2.parse("1.2");
		Version2 v121 = Version2.parse("1.2.1");
		Version2 v110 = Version2.parse("1.10");
		assertTrue(v110.compareTo(v12) < 0);
		assertTrue(v121.compareTo(v12) < 0);
		assertEquals(0, Version2.of(1, 2).compareTo(v12));
		assertTrue(v110.isAtLeast(v12));
		assertTrue(v12.isOlderThan(v121));
		assertFalse(v12.isOlderThan(v12));
		assertEquals(Version2.of(1, 2), v12);
		assertFalse(v12.equals(v121));
	}

	@Test
	void semanticVersionFillsMissingComponentsWithZero() {
		SemanticVersion v = SemanticVersion.parse2("v2.5");
		assertEquals(2, v.getMajor());
		assertEquals(5, v.getMinor());
		assertEquals(0, v.getPatch());
		assertEquals("2.5.0", v.format());
	}
}
