package com.elvovex.lib.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LengthLimitedFilterTest {

	private static final String NAME_CHARS = "abcdefghijklmnopqrstuvwxyz ";

	@Test
	void acceptsNamesWithinLengthOfAllowedCharsOnly() {
		LengthLimitedFilter filter = new LengthLimitedFilter(NAME_CHARS, 3, 8);
		assertTrue(filter.accepts("ann lee"));
		assertFalse(filter.accepts("al"));
		assertFalse(filter.accepts("annabelle"));
		assertFalse(filter.accepts("ann!"));
		assertFalse(filter.accepts(" ann"));
		assertFalse(filter.accepts(null));
	}

	@Test
	void replacesEachDisallowedCharWithTheWholeReplacement() {
		assertEquals("a__b", AllowedCharsFilter.replaceDisallowed("ab", "a#b", "__"));
		assertEquals("ab", new AllowedCharsFilter("ab").removeDisallowed("a-b!"));
	}
}
