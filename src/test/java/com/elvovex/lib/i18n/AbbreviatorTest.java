package com.elvovex.lib.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Translation keys made from plain texts: placeholders become letters, end punctuation "ETC", long keys are cut and hashed. */
class AbbreviatorTest {

	@Test
	void makesKeysFromTexts() {
		assertEquals("XWonTheWarAgainstYETC[i18n]: {0} won the war against {1}!", Abbreviator.abbreviate("{0} won the war against {1}!"));
		assertEquals("Gold5PerTurn[i18n]: Gold: 5 per turn", Abbreviator.abbreviate("Gold: 5 per turn"));
		String text = "This is a very long sentence that the translators will see in the list.";
		String key = Abbreviator.abbreviate(text, 16);
		assertEquals("ThisIsAVnTheListH", key.substring(0, 17));
		assertEquals("ETC[i18n]: " + text, key.substring(key.indexOf("ETC")));
		assertEquals(key, Abbreviator.abbreviate(text, 16));
		// already a key: unchanged
		assertEquals(key, Abbreviator.abbreviate(key));
		assertThrows(IllegalArgumentException.class, () -> Abbreviator.abbreviate(text, 3));
	}
}
