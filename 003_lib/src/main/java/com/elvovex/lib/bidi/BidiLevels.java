package com.elvovex.lib.bidi;

/**
 * Styled text resolved for bidirectional layout: the base direction of the text and the
 * direction and embedding level of every character.
 */
public interface BidiLevels extends StyledText {

	/** Returns the base direction of the text. */
	TextDirection getDirection();

	/** Returns the direction at the character position. */
	TextDirection getDirectionAt(int index);

	/** Returns the embedding level at the character position (0, 1, 2, ...). */
	int getLevelAt(int index);
}
