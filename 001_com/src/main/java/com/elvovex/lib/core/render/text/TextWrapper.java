package com.elvovex.lib.core.render.text;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.StringUtil2;

/**
 * Breaks a text into lines that fit a width when drawn with a font.
 */
public final class TextWrapper {

	private TextWrapper() {
		// static access only
	}

	/**
	 * Returns the text with a line feed wherever a line would get wider than the width; the line
	 * feeds of the text are kept, and the space a line breaks at is dropped.
	 */
	public static CharSequence wrap(TextRenderer font, CharSequence text, int width) {
		if (text == null) {
			return null;
		}
		int length = text.length();
		StringBuilder wrapped = new StringBuilder(length + 16);
		int offset = 0;
		while (offset < length) {
			// break no later than the next line feed
			int end = StringUtil2.indexOfOrEnd(text, '\n', offset);
			// a negative count marks a break inside a word: the length is still usable
			int count = end > offset ? MathUtil.abs(font.breakIndex(text, offset, end, width, true)) : 0;
			if (count <= 0 && end > offset) {
				// nothing fits: take one char so every line advances
				count = 1;
			}
			wrapped.append(text, offset, offset + count);
			offset += count;
			// the space or line feed the line broke at is not carried to the next line
			if (offset < length && (text.charAt(offset) == '\n' || TextDirection.isLayoutWhitespace(text.charAt(offset)))) {
				offset++;
			}
			if (offset < length) {
				wrapped.append('\n');
			}
		}
		return wrapped.toString();
	}

}
