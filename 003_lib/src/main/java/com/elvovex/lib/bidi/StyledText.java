package com.elvovex.lib.bidi;

import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyledSequence;

/*
 * Source text with a style for each character.
 * 
 */
public interface StyledText extends StyledSequence {
	
	/*
	 * Gets the char starting with an index of 0.
	 * @param index The index in the sequence.
	 * @return The char at given index.
	 */
	@Override
	char charAt(int index);

	/*
	 * Gets the semantic style at given index.
	 * @param index The index in the sequence.
	 * @return The style at that index.
	 */
	@Override
	Style styleAt(int index);
	
}
