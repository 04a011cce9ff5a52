package com.elvovex.lib.app.ui.dropdown;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.input.keys.Key;

class DefaultInputFilterTest {

	private final InputFilter filter = new DefaultInputFilter();

	@Test
	void rejectsOnlyTabAsTypedCharacter() {
		assertFalse(filter.acceptChar("abc", 0, '\t'));
		assertTrue(filter.acceptChar("abc", 0, 'x'));
		assertTrue(filter.acceptChar("", 2, '\n'));
	}

	@Test
	void rejectsOnlyTabKey() {
		assertFalse(filter.acceptKey("abc", 0, null, Key.TAB, false));
		assertTrue(filter.acceptKey("abc", 0, null, Key.ENTER, false));
		assertTrue(filter.acceptKey("abc", 0, null, Key.A, true));
	}

}
