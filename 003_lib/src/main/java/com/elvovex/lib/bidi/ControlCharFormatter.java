/*
 * Wraps styled text for a renderer by re-pointing one cached ControlCharSequence per formatter,
 * while BidiText input is returned unchanged.
 */
package com.elvovex.lib.bidi;

import com.elvovex.lib.a.e.text.TextRenderer;

/**
 * Wraps styled text into a ControlCharSequence for the given renderer.
 * 
 */
public final class ControlCharFormatter {

	public static ControlCharFormatter of(TextRenderer charSet) {
		return new ControlCharFormatter(charSet);
	}
	
	private ControlCharFormatter(TextRenderer charSet) {
		this.charSet = charSet;
	}
	
	private final TextRenderer charSet;
	private ControlCharSequence cachedText;
	
	public BidiText wrap(StyledText text) {
		if (text == null) {
			return null;
		} else if (text instanceof BidiText) {
			return (BidiText) text;
		} else if (cachedText == null) {
			cachedText = new ControlCharSequence();
		}
		// Each call reuses the same object, so a wrapper returned earlier now reads this new text.
		cachedText.setSource(text, charSet);
		return cachedText;
	}

}
