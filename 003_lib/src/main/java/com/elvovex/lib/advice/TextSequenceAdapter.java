/*
 * Presents TextRenderer2's current displayText as a styled sequence in which every character
 * carries the owner's selectionListener; a null displayText reads as length 0.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.markup.BaseStyledSequence;
import com.elvovex.lib.markup.Style;

class TextSequenceAdapter extends BaseStyledSequence {

	TextSequenceAdapter(TextRenderer2 owner) {
		super();
		this.owner = owner;
	}

	final TextRenderer2 owner;
	@Override public Style styleAt(int index) { return owner.selectionListener; }
	@Override public int length() { return owner.displayText == null ? 0 : owner.displayText.length(); }
	@Override public char charAt(int index) { return owner.displayText.charAt(index); }
}
