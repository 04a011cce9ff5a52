package com.elvovex.lib.bidi;

import com.elvovex.lib.markup.StyledSequence;

/**
 * Shapes plain or styled character sequences into styled text ready for bidirectional layout.
 * The wrappers are reused: a wrapped text is valid until the next call of wrap.
 */
public final class BidiTextFactory {

	private PlainShapedText plainText;
	private SourceShapedText styledText;

	private BidiTextFactory() {
	}

	public static BidiTextFactory create() {
		return new BidiTextFactory();
	}

	/**
	 * Returns styled text as it is; other styled sequences keep their styles, plain sequences
	 * get none. Null gives null.
	 */
	public StyledText wrap(CharSequence text) {
		if (text == null) {
			return null;
		} else if (text instanceof StyledText) {
			return (StyledText)text;
		} else if (text instanceof StyledSequence) {
			if (styledText == null) {
				styledText = new SourceShapedText();
			}
			styledText.setText(text);
			return styledText;
		} else {
			if (plainText == null) {
				plainText = new PlainShapedText();
			}
			plainText.setText(text);
			return plainText;
		}
	}
}
