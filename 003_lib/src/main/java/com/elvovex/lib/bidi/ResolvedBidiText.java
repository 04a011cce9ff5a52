package com.elvovex.lib.bidi;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.markup.BaseStyledSequence;
import com.elvovex.lib.markup.Style;

/**
 * Resolves a styled text as bidirectional text: the direction and embedding level of every
 * character, line by line. Reusable: setContent resolves a new text in the same lists.
 */
final class ResolvedBidiText extends BaseStyledSequence implements BidiLevels {

	/** Zero-width space, what a hidden control character reads as. */
	private static final char HIDDEN = '\u200B';

	/**
	 * directions and levels hold one entry per source character, including each newline, once
	 * resolve has run.
	 */
	private StyledText source;
	private boolean hideControls;
	private TextDirection baseDirection;
	private final List<TextDirection> directions;
	private final List<Integer> levels;

	/** Creates a resolver whose lists are sized for texts of the given length. */
	ResolvedBidiText(int size) {
		directions = new ArrayList<TextDirection>(size);
		levels = new ArrayList<Integer>(size);
	}

	/**
	 * Sets the text and resolves it at once, so later edits to the text show only after the next
	 * setContent. With hideControls the bidi control characters read as zero-width spaces. The base
	 * direction is that of the first directional character, else that of the flow.
	 */
	void setContent(StyledText source, boolean hideControls, KerningMode flow) {
		this.source = source;
		this.hideControls = hideControls;
		resolve(flow);
	}

	/** The character as shown: a hidden control reads as a zero-width space. */
	static char hideControl(char c) {
		switch (c) {
			case 0x061C: // arabic letter mark
			case 0x200E: // left-to-right mark
			case 0x200F: // right-to-left mark
				return HIDDEN;
			default:
				switch (BidiCategory.fromChar(c)) {
					case BIDI_PUT_L2R:
					case BIDI_PUT_R2L:
					case BIDI_POP:
						return HIDDEN;
					default:
						return c;
				}
		}
	}

	@Override
	public int length() {
		return source.length();
	}

	/** Mirrors brackets and comparison signs in right-to-left runs. */
	@Override
	public char charAt(int index) {
		char c = source.charAt(index);
		if (hideControls) {
			c = hideControl(c);
		}
		if (getDirectionAt(index) == TextDirection.R2L) {
			switch (c) {
				case '[': return ']';
				case ']': return '[';
				case '(': return ')';
				case ')': return '(';
				case '<': return '>';
				case '>': return '<';
				case '{': return '}';
				case '}': return '{';
				case '\u2264': return '\u2265'; // less-than or equal
				case '\u2265': return '\u2264'; // greater-than or equal
				default: return c;
			}
		}
		return c;
	}

	@Override
	public Style styleAt(int index) {
		return source.styleAt(index);
	}

	@Override
	public TextDirection getDirection() {
		return baseDirection;
	}

	@Override
	public TextDirection getDirectionAt(int index) {
		return directions.get(index);
	}

	@Override
	public int getLevelAt(int index) {
		return levels.get(index);
	}

	private void resolve(KerningMode flow) {
		// reset
		directions.clear();
		levels.clear();

		// use default deduced from source text
		baseDirection = BidiCategory.detectDirection(source, flow);

		// resolve line by line
		int start = 0;
		while (start < source.length()) {
			int end = start;
			while (end < source.length() && source.charAt(end) != '\n') {
				end++;
			}

			// resolve text & style; a pop without its embedding start stays at level 0
			int index = start;
			while (index < end) {
				index += resolveEmbedding(baseDirection, 0, index, end);
				if (index < end) {
					add(baseDirection, 0);
					index++;
				}
			}

			// the line separator
			if (end < source.length()) {
				directions.add(baseDirection);
				levels.add(0);
			}

			// next line
			start = end + 1;
		}
	}

	/** Resolves the characters of an embedding and returns the number of characters resolved. */
	private int resolveEmbedding(TextDirection current, int level, int start, int end) {
		int index = start;
		int appended = 0;

		while (index < end) {
			BidiCategory category = BidiCategory.fromChar(source.charAt(index));
			switch (category) {
				case TEXT_ABC_L2R:
				case TEXT_ABC_R2L:
					if (current == category.getDirection()) {
						// same direction? continue in same direction
						add(current, level);
						++index;  ++appended;
					} else {
						// different, flip to other direction
						int count = resolveNeutrals(category.getDirection(), level + 1, index, end);
						index += count;  appended += count;
					}
					break;

				case TEXT_NUM:
					if (current == BidiCategory.DEFAULT_DIRECTION) {
						// numbers run in their own direction already
						add(BidiCategory.DEFAULT_DIRECTION, level);
						++index;  ++appended;
					} else {
						// otherwise, collect the characters of the number
						int count = resolveNumbers(level + 1, index, end);
						index += count;  appended += count;
					}
					break;

				case BIDI_PUT_L2R:
				case BIDI_PUT_R2L: {
					// start of an embedding
					add(current, level);
					++index;  ++appended;

					// resolve the embedding up to its pop character
					int levelup = current == category.getDirection() ? 0 : 1;
					int count = resolveEmbedding(category.getDirection(), level + levelup, index, end);
					index += count;  appended += count;

					// close embedding
					if (index < end) {
						add(current, level);
						++index;  ++appended;
					}
					break;
				}

				// The pop is left for the caller, which records it at the outer level.
				case BIDI_POP:
					return appended;

				case TEXT:
				case ICON:
				case NONE:
					add(current, level);
					++index;  ++appended;
					break;

				default:
					throw new RuntimeBootException("Category not found: " + category);
			}
		}
		return appended;
	}

	/**
	 * Resolves a run of the given direction that ends at its last strong character of that
	 * direction, so trailing neutrals stay with the outer direction.
	 */
	private int resolveNeutrals(TextDirection current, int level, int start, int end) {
		int index = start;
		int appended = 0;

		// scan ahead up to the last character in the same direction
		int next = start + 1;
		for (int scan = next; scan < end; scan++) {
			BidiCategory category = BidiCategory.fromChar(source.charAt(scan));
			boolean stop = false;
			switch (category) {
				case TEXT_ABC_L2R:
				case TEXT_ABC_R2L:
					if (current == category.getDirection()) {
						next = scan + 1;
					} else {
						stop = true;
					}
					break;
				case TEXT_NUM:
				case TEXT:
				case ICON:
				case NONE:
					break;
				case BIDI_PUT_L2R:
				case BIDI_PUT_R2L:
				case BIDI_POP:
					stop = true;
					break;
				default:
					throw new RuntimeBootException("Category not found: " + category);
			}
			if (stop) {
				break;
			}
		}
		end = next;

		while (index < end) {
			BidiCategory category = BidiCategory.fromChar(source.charAt(index));
			if (category == BidiCategory.TEXT_NUM && current != BidiCategory.DEFAULT_DIRECTION) {
				// collect the characters of the number
				int count = resolveNumbers(level + 1, index, end);
				index += count;  appended += count;
			} else {
				add(category == BidiCategory.TEXT_NUM ? BidiCategory.DEFAULT_DIRECTION : current, level);
				++index;  ++appended;
			}
		}
		return appended;
	}

	/**
	 * Resolves a number run left to right; stops at the first strong character, embedding mark,
	 * icon, whitespace or separator not followed by a digit.
	 */
	private int resolveNumbers(int level, int start, int end) {
		int index = start;
		int appended = 0;

		while (index < end) {
			BidiCategory category = BidiCategory.fromChar(source.charAt(index));
			if (category == BidiCategory.TEXT_NUM) {
				add(BidiCategory.DEFAULT_DIRECTION, level);
				++index;  ++appended;
			} else if ((category == BidiCategory.TEXT) && (index + 1 < end) && (BidiCategory.fromChar(source.charAt(index + 1)) == BidiCategory.TEXT_NUM)) {
				// a separator between digits is part of the number, as is the digit after it
				add(BidiCategory.DEFAULT_DIRECTION, level);
				add(BidiCategory.DEFAULT_DIRECTION, level);
				index += 2;  appended += 2;
			} else {
				break;
			}
		}
		return appended;
	}

	private void add(TextDirection direction, int level) {
		directions.add(direction);
		levels.add(level);
	}

	/** Returns the source text. */
	@Override
	public String toString() {
		return source.toString();
	}
}
