package com.elvovex.lib.advice;

import com.elvovex.lib.base.math.IntMath;
import com.elvovex.lib.base.text.span.AbstractSpanned;
import com.elvovex.lib.base.text.span.Span;
import com.elvovex.lib.base.text.span.Spanned;

/**
 * Character view of the display text that adds the selection span to characters inside the
 * selection.
 */
class TextCharSequence extends AbstractSpanned {

	TextCharSequence(TextRenderer owner) {
		this.owner = owner;
	}
	
	final TextRenderer owner;
	
	@Override
	public Span getSpanAt(int index) {
		// take span
		Span span = owner.spanned? ((Spanned)owner.displayText).getSpanAt(index) : null;
		// take context
		final int sel0 = IntMath.min(owner.text.getSelectionStart(), owner.text.getSelectionEnd());
		final int sel1 = IntMath.max(owner.text.getSelectionStart(), owner.text.getSelectionEnd());
		Span applied;
		if (index >= sel0 && index < sel1) {
			applied = owner.renderContext.wrap(span);
		} else {
			applied = span;
		}
		return applied;
	}
	
	@Override
	public int length() {
		return owner.displayText.length();
	}

	@Override
	public char charAt(int index) {
		return owner.displayText.charAt(index);
	}

}
