/*
 * Read-only view of the owner's last display text that adds the selection style. Characters come
 * from displayText, and inside the selection styleAt wraps the text's own span style, when it has
 * one, in the owner's render context.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.markup.BaseStyledSequence;
import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyledSequence;

class TextCharSequence extends BaseStyledSequence {

	TextCharSequence(TextRenderer owner) {
		this.owner = owner;
	}
	
	final TextRenderer owner;
	
	@Override
	public Style styleAt(int index) {
		// take span
		Style span = owner.spanned? ((StyledSequence)owner.displayText).styleAt(index) : null;
		// take context
		final int sel0 = MathUtil.min(owner.text.getAnchorIndex(), owner.text.getCaretIndex());
		final int sel1 = MathUtil.max(owner.text.getAnchorIndex(), owner.text.getCaretIndex());
		Style applied;
		// The selection runs from the smaller of anchor and caret up to, but not including, the
		// larger: anchor 5 and caret 2 style indices 2 to 4.
		if (index >= sel0 && index < sel1) {
			applied = owner.renderContext.setDelegate(span);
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
