package com.elvovex.lib.bidi;

import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyledSequence;

/**
 * Shaped text of a styled sequence: the styles are those of the source.
 */
final class SourceShapedText extends ShapedText {

	@Override
	public Style styleAt(int index) {
		return ((StyledSequence)getText()).styleAt(index);
	}
}
