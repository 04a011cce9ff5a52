package com.elvovex.lib.bidi;

import com.elvovex.lib.markup.BaseStyledSequence;
import com.elvovex.lib.markup.Style;

/**
 * Treats the whole text as one direction at level 0 with no per-character resolution. The text
 * is referenced, not copied: later changes to it show through.
 */
final class DirectionalText extends BaseStyledSequence implements BidiLevels {

	private StyledText text;
	private boolean hideControls;
	private TextDirection direction;

	/**
	 * Sets the text and its direction. With hideControls the bidi control characters read as
	 * zero-width spaces.
	 */
	void setContent(StyledText text, boolean hideControls, TextDirection direction) {
		this.text = text;
		this.hideControls = hideControls;
		this.direction = direction;
	}

	@Override
	public int length() {
		return text.length();
	}

	@Override
	public char charAt(int index) {
		char c = text.charAt(index);
		return hideControls ? ResolvedBidiText.hideControl(c) : c;
	}

	@Override
	public Style styleAt(int index) {
		return text.styleAt(index);
	}

	@Override
	public TextDirection getDirection() {
		return direction;
	}

	@Override
	public TextDirection getDirectionAt(int index) {
		return direction;
	}

	@Override
	public int getLevelAt(int index) {
		return 0;
	}

	/** Returns the source text. */
	@Override
	public String toString() {
		return text.toString();
	}
}
