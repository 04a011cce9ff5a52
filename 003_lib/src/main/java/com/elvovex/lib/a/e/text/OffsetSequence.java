/*
 * Shows count characters of a bidi source, starting at offset, as a sequence of its own; each
 * per-index lookup adds offset to the index, while the whole-text direction comes straight from
 * the source.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.bidi.BidiLevels;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.markup.BaseStyledSequence;
import com.elvovex.lib.markup.Style;

/**
 * Reusable view on a part of another sequence.
 */
final class OffsetSequence extends BaseStyledSequence implements BidiLevels {

	/**
	 * Set directly before each use, so one instance can be reused; index i reads source position
	 * offset + i.
	 */
	BidiLevels source;
	int offset;
	int count;

	@Override
	public int getLevelAt(int index) {
		return source.getLevelAt(offset + index);
	}

	@Override
	public TextDirection getDirection() {
		return source.getDirection();
	}

	@Override
	public TextDirection getDirectionAt(int index) {
		return source.getDirectionAt(offset + index);
	}

	@Override
	public char charAt(int index) {
		return source.charAt(offset + index);
	}

	@Override
	public Style styleAt(int index) {
		return source.styleAt(offset + index);
	}

	@Override
	public int length() {
		return count;
	}

}
