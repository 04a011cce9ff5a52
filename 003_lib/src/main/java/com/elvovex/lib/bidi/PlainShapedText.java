package com.elvovex.lib.bidi;

import com.elvovex.lib.markup.Style;

/**
 * Shaped text without style information.
 * 
 */
public final class PlainShapedText extends ShapedText {

	@Override
	public Style styleAt(int index) {
		// Every index has a null style.
		return null;  // this is plain text... no style
	}

}
