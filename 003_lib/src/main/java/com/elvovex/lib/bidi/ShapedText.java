package com.elvovex.lib.bidi;

import com.elvovex.lib.markup.BaseStyledSequence;
import com.elvovex.lib.text.bidi.ArabicShaper;

/**
 * These simple sequence allow us to replace specific characters with the forms used for rendering.
 * 
 */
public abstract class ShapedText extends BaseStyledSequence implements StyledText {

	private CharSequence text;
	
	protected ShapedText() {
	}

	/**
	 * Must be set before length or charAt are called.
	 */
	public void setText(CharSequence text) {
		this.text = text;
	}
	
	protected CharSequence getText() {
		return text;
	}
	
	@Override
	public final int length() {
		return text.length();
	}

	/**
	 * Arabic letters are checked first, then Devanagari, then the Romanian mapping; the first match
	 * returns.
	 */
	@Override
	public final char charAt(int index) {
		char c = text.charAt(index);
		
		// check Arabic letter
		if (ArabicShaper.isArabicLetter(c)) {
			// The form depends on the neighbouring chars; neighbours outside the text count as 0.
			return ArabicShaper.shape(
				(index >= 1 ? text.charAt(index - 1) : (char)0),
				(index < text.length() - 1 ? text.charAt(index + 1) : (char)0), c);
		}

		// check Indian language
		if (DevanagariChars.isDevanagari(c)) {
			return DevanagariChars.charAt(text, index);
		}

		// Romanian comma-below letters are mapped to their cedilla forms
		switch (c) {
			// S and T with comma below (U+0218..U+021B) become the cedilla forms U+015E, U+015F,
			// U+0162, U+0163.
			case 0x218: {
				return 0x15E;
			}
			case 0x219: {
				return 0x15F;
			}
			case 0x21A: {
				return 0x162;
			}
			case 0x21B: {
				return 0x163;
			}
			default: {
				return c;
			}
		}
	}

}
