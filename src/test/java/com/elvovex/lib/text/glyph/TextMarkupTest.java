package com.elvovex.lib.text.glyph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Styled label text (002): markup tags are removed and their runs styled as the bitmap font draws them
 * (BitmapFont: isKill draws doubled, i.e. bold; isBold underlines; isLine strikes through; isCode tints);
 * a link's range goes to the lookup; unknown tags stay as text.
 */
class TextMarkupTest {

	@Test
	void tagsBecomeStyledRunsAndLinks() {
		List<Object> links = new ArrayList<>();
		MarkupLookup lookup = (MarkupLookup) Proxy.newProxyInstance(MarkupLookup.class.getClassLoader(), new Class<?>[] {MarkupLookup.class},
				(proxy, method, args) -> {
					if (method.getName().equals("handleLink")) {
						links.addAll(Arrays.asList(args));
					}
					return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? Integer.valueOf(0) : null;
				});
		StyledText text = (StyledText) TextMarkup.parse(
				"{BOLD}Rome{/BOLD} {LINE}falls{/LINE} {KILL}x{/KILL}{TINT:FF00FF00}now{/TINT}{WRAP}{LINK:help}more{/LINK}{FILL:0x80112233}!{/FILL}{ODD}", lookup);
		assertEquals("Rome falls xnow\nmore!{ODD}", text.toString());
		assertTrue(text.styleAt(0).isKill() && text.styleAt(3).isKill());
		assertNull(text.styleAt(4));
		assertTrue(text.styleAt(5).isBold() && text.styleAt(9).isBold());
		assertFalse(text.styleAt(5).isKill());
		assertTrue(text.styleAt(11).isLine());
		assertTrue(text.styleAt(12).isCode());
		assertEquals(0xFF00FF00, text.styleAt(14).getTintColor());
		assertNull(text.styleAt(15));
		assertEquals(0x80112233, text.styleAt(20).getFillColor());
		assertEquals(Arrays.asList("help", false, 0xFF00FF00, 16, 4), links);
		assertEquals("plain", TextMarkup.parse("plain", lookup));
	}

	@Test
	void aTagAfterAStrayBraceIsStillApplied() {
		StyledText text = (StyledText) TextMarkup.parse("a { b {BOLD}Rome{/BOLD}", null);
		assertEquals("a { b Rome", text.toString());
		assertTrue(text.styleAt(6).isKill() && text.styleAt(9).isKill());
	}
}
