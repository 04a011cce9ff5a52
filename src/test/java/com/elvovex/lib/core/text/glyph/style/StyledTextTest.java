package com.elvovex.lib.core.text.glyph.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Styled text (002): unmark takes back what mark set and keeps every other style of the character.
 */
class StyledTextTest {

	@Test
	void unmarkRemovesTheMarkAndKeepsTheTint() {
		StyledText text = new StyledText("Rome");
		text.markRange(0, 2);
		text.tintAt(0xFF00FF00, 1);
		text.unmarkRange(0, 2);
		// a character that held only the mark is plain again
		assertNull(text.styleAt(0));
		// the tint was never part of the mark
		assertTrue(text.styleAt(1).isCode());
		assertEquals(0xFF00FF00, text.styleAt(1).getTintColor());
	}

	@Test
	void unmarkOverCharactersWithoutStyleLeavesThemPlain() {
		StyledText text = new StyledText("Rome");
		text.markRange(2, 2);
		text.unmarkRange(0, 4);
		assertNull(text.styleAt(0));
		assertNull(text.styleAt(3));
	}

	@Test
	void unmarkKeepsStrikeAndFill() {
		StyledText text = new StyledText("Rome");
		text.markRange(0, 2);
		text.erase(0);
		text.setLevelAt(0x80112233, 1);
		text.unmarkRange(0, 2);
		assertTrue(text.styleAt(0).isLine());
		assertEquals(0x80112233, text.styleAt(1).getFillColor());
	}
}
