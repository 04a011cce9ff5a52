package com.elvovex.lib.bidi;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Builds a BidiLevels sequence out of the input char sequence.
 * 
 */
public final class BidiFormatter {

	/**
	 * Creates a new formatter without a preallocated sequence builder.
	 */
	public static BidiFormatter create() {
		// No builder is preallocated; format() creates one sized to the first text it sees, and
		// the direction flag defaults to true.
		BidiFormatter converter = new BidiFormatter(true);	
		converter.sequenceBuilder = null;
		converter.directionalSequence = null;
		return converter;
	}

	/**
	 * Creates a formatter whose sequence builder is preallocated for the given length.
	 */
	public static BidiFormatter create(int maxLength) {
		return create(maxLength, true);
	}

	/**
	 * Creates a formatter whose sequence builder is preallocated for the given length.
	 */
	public static BidiFormatter create(int maxLength, boolean controlGroups) {
		BidiFormatter converter = new BidiFormatter(controlGroups);
		// Capacity is only a sizing hint for the shared builder, which format() reuses on every
		// call.
		converter.sequenceBuilder = new ResolvedBidiText(maxLength);  // note: expected max string size
		converter.directionalSequence = null;
		return converter;
	}

	private BidiFormatter(boolean controlGroups) {
		this.forceDirection = controlGroups;
	}
	
	/**
	 * Passed to setContent of whichever builder format() picks.
	 */
	private final boolean forceDirection;
	private BidiTextFactory converter;

	private ResolvedBidiText sequenceBuilder;
	/**
	 * Kept null until a text with one detectable direction is formatted.
	 */
	private DirectionalText directionalSequence;  // note: this is created on demand!

	public BidiLevels format(CharSequence sequence) {
		return format(sequence, null);
	}

	/**
	 * Returns null for null input; other sequences are wrapped into StyledText by a factory
	 * created on first use.
	 */
	public BidiLevels format(CharSequence sequence, KerningMode mode) {
		if (sequence == null) {
			return null;
		}
		
		// check if sequence is styled already
		if (sequence instanceof StyledText) {
			return format((StyledText) sequence, mode);
		}
		
		// otherwise wrap sequence into styled
		if (converter == null) {
			converter = BidiTextFactory.create();
		}
		
		// format the text already styled
		return format(converter.wrap(sequence), mode);
	}
	
	public BidiLevels format(StyledText text) {
		return format(text, null);
	}
	
	public BidiLevels format(StyledText text, KerningMode mode) {
		if (text == null) {
			return null;
		}
		// Already resolved levels are returned unchanged, so formatting the result again costs
		// nothing.
		if (text instanceof BidiLevels) {
			// note: shortcut allows us to not re-process input
			return (BidiLevels) text;
		}
		
		// resolve text direction
		TextDirection direction = detectDirection(text, mode);
		
		// create and use sequence builder!
		if (direction != null) {
			// The returned object is reused by the next call, so a caller must finish with it
			// before formatting again.
			if (directionalSequence == null) {
				directionalSequence = new DirectionalText();
			}
			directionalSequence.setContent(text, forceDirection, direction);
			return directionalSequence;
		} else {
			if (sequenceBuilder == null) {
				// Sized to the first text plus 16; for a 40-char text that is 56.
				sequenceBuilder = new ResolvedBidiText(text.length() + 16);  // note: expected max string size
			}
			sequenceBuilder.setContent(text, forceDirection, mode);
			return sequenceBuilder;
		}
	}
	
	/**
	 * Returns the single direction every directional character agrees on, the flow direction of
	 * the mode if none is directional, or null when directions mix.
	 */
	private static TextDirection detectDirection(CharSequence sequence, KerningMode mode) {
		if (sequence == null) {
			return BidiCategory.fromFlow(mode);
		}
		TextDirection needsDirection = null;
		for (int c = 0; c < sequence.length(); c++) {
			BidiCategory category = BidiCategory.fromChar(sequence.charAt(c));
			switch (category) {
				case ICON: break;  // note: we do not control icon direction
				case NONE:
				case TEXT: break;
				case TEXT_ABC_L2R:
				case BIDI_PUT_L2R: {
					if (needsDirection == null) {
						needsDirection = category.getDirection();
					}
					if (category.getDirection() ==  needsDirection) {
						// all good...
					} else {
						// mixed directions, we can't determine one!
						return null;
					}
					break;
				}
				case TEXT_ABC_R2L:
				case BIDI_PUT_R2L: {
					if (needsDirection == null) {
						needsDirection = category.getDirection();
					}
					if (category.getDirection() ==  needsDirection) {
						// all good...
					} else {
						// mixed directions, we can't determine one!
						return null;
					}
					break;
				}
				case TEXT_NUM: {
					// numbers use the default direction
					if (needsDirection == null) {
						// A number counts as the default direction, so digits followed by a
						// character of the other direction give null.
						needsDirection = BidiCategory.DEFAULT_DIRECTION;
					}
					if (BidiCategory.DEFAULT_DIRECTION ==  needsDirection) {
						// all good...
					} else {
						// mixed directions, we can't determine one!
						return null;
					}
					break;
				}
				case BIDI_POP: {
					// no impact...
					break;
				}
				// Any category added to BidiCategory must be handled here, or formatting throws.
				default: throw new RuntimeBootException("Category not found: " + category); 
			}
			// Second guard that catches any category carrying a direction that disagrees with the
			// one found so far.
			if (category.getDirection() != null && category.getDirection() != needsDirection) {
				// character direction differs from the detected one, we can't determine one!
				return null;
			}
		}
		
		if (needsDirection != null) {
			return needsDirection;
		} else {
			// this means we have a bidi-neutral string (e.g. Latin text)
			return BidiCategory.fromFlow(mode);
		}
	}

}
