package com.elvovex.lib.text.markup;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MarkupCodecTest {

	@Test
	void parseBuildsTheTagTreeAndFormatWritesItBack() {
		String text = "Hi {B}bold{/B} and {COLOR:ff0000|x}red{/COLOR}{WRAP}end";
		RootElement root = Element.parse(MarkupCodec.DEFAULT, text);
		assertEquals(6, root.getChildCount());
		assertEquals("Hi ", root.getChild(0).getName());
		assertFalse(root.getChild(0).isTag());
		Element color = root.getChild(3);
		assertTrue(color.isTag());
		assertEquals("COLOR", color.getName());
		assertArrayEquals(new String[] {"ff0000", "x"}, (String[]) color.getValue());
		assertEquals("red", color.getChild(0).getName());
		// WRAP is a unary tag: it holds no children and writes no close tag
		Element wrap = root.getChild(4);
		assertEquals("WRAP", wrap.getName());
		assertEquals(0, wrap.getChildCount());
		assertNull(wrap.getValue());
		assertEquals(text, MarkupCodec.DEFAULT.format(root));
	}

	@Test
	void bracesThatDoNotStartATagStayText() {
		RootElement root = Element.parse(MarkupCodec.DEFAULT, "a {1} b");
		assertEquals(1, root.getChildCount());
		assertFalse(root.getChild(0).isTag());
	}

	@Test
	void wrappedCodecTurnsLineBreaksIntoWrapTags() {
		RootElement root = Element.parse(MarkupCodec.WRAPPED, "one\ntwo\rthree\r\nfour");
		assertEquals("one{WRAP}two{WRAP}three{WRAP}four", MarkupCodec.WRAPPED.format(root));
		assertEquals(1, Element.parse(MarkupCodec.DEFAULT, "one\ntwo").getChildCount());
	}
}
