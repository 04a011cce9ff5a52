/*
 * Supplies two TextRenderer overloads by forwarding to their fuller forms with kerning off and
 * overbreaking words not accepted; subclasses implement the rest.
 */
package com.elvovex.lib.a.e.text;

/** Concrete implementation methods in text renderer. */
public abstract class TextRendererBase implements TextRenderer {
	
	protected TextRendererBase() {
		super();
	}

	@Override
	public final int widthOf(char c) {
		return widthOf(c, false);
	}	
	
	@Override
	public final int breakIndex(CharSequence text, int startIndex, int formatWidth, int widthLimit) {
		return breakIndex(text, startIndex, formatWidth, widthLimit, false);
	}
	
}
