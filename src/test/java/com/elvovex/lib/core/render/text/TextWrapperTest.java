package com.elvovex.lib.core.render.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.e.text.TextRenderer;

/** Wrapping a message into lines that fit a width (main menu message label). */
class TextWrapperTest {

	/**
	 * A font one unit per char: breakIndex gives how many chars from start fit before end, breaking
	 * at the last space; a word wider than the width is cut, marked by a negative count.
	 */
	private static TextRenderer monospace() {
		return (TextRenderer) Proxy.newProxyInstance(TextRenderer.class.getClassLoader(), new Class<?>[] {TextRenderer.class},
				(proxy, method, args) -> {
					if (!method.getName().equals("breakIndex") || args.length != 5) {
						throw new UnsupportedOperationException(method.getName());
					}
					CharSequence text = (CharSequence) args[0];
					int start = (Integer) args[1];
					int end = (Integer) args[2];
					int width = (Integer) args[3];
					if (end - start <= width) {
						return end - start;
					}
					for (int i = start + width; i > start; i--) {
						if (text.charAt(i) == ' ') {
							return i - start;
						}
					}
					return -width;
				});
	}

	@Test
	void breaksAtSpacesAndKeepsLineFeeds() {
		assertEquals("one two\nthree\nfour", TextWrapper.wrap(monospace(), "one two three\nfour", 8).toString());
		// a text that fits is left as it is, its empty line included
		assertEquals("a\n\nb c", TextWrapper.wrap(monospace(), "a\n\nb c", 20).toString());
	}

	@Test
	void longWordsAreCutAndEveryLineAdvances() {
		assertEquals("abc\ndef\ngh", TextWrapper.wrap(monospace(), "abcdefgh", 3).toString());
		assertEquals("a\nb\nc", TextWrapper.wrap(monospace(), "abc", 0).toString());
	}
}
