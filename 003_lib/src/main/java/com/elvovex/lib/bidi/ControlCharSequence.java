package com.elvovex.lib.bidi;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.BaseStyledSequence;
import com.elvovex.lib.text.charset.Superscript;

/**
 * This simple styled text decorator replaces surrogate and private-use characters as well as
 * characters without a glyph with visible symbols.
 * 
 */
public final class ControlCharSequence extends BaseStyledSequence implements BidiText {

	/**
	 * Instances are made only through ControlCharFormatter, which reuses one per formatter.
	 */
	ControlCharSequence() {
		// package access only!
	}
	
	private StyledText text;
	private TextRenderer charSet;
	
	/**
	 * setSource must be called before length, charAt or styleAt are used.
	 */
	public void setSource(StyledText text, TextRenderer charSet) {
		this.text = text;
		this.charSet = charSet;
	}

	@Override
	public final int length() {
		return text.length();
	}

	/**
	 * Surrogate and private-use chars always become U+2300, even when the renderer has a glyph for
	 * them; other chars without a glyph become U+2423.
	 */
	@Override
	public final char charAt(int index) {
		char c = text.charAt(index);
		if (Superscript.isSurrogate(c) || Superscript.isPrivateUse(c)) {
			return '\u2300';
		} else if (charSet.hasGlyph(c)) {
			return c;
		} else {
			return '\u2423';
		}
	}

	@Override
	public Style styleAt(int index) {
		return text.styleAt(index);
	}

}
