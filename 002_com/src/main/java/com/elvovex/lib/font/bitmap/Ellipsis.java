/*
 * Shortens text to fit a pixel width as measured by a TextRenderer, cutting it to a prefix and
 * appending an ellipsis string; StyledText input keeps its styling.
 */
package com.elvovex.lib.font.bitmap;

import com.elvovex.lib.core.text.glyph.style.StyledText;

/**
 * Static utility class to ellipsize text with some text renderer.
 */
public final class Ellipsis {

	private static final String ellipsis = String.valueOf((char)8230);

	public static CharSequence ellipsize(TextRenderer renderer, CharSequence text, int width) {
		return ellipsize(renderer, text, width, ellipsis);
	}
	
	public static CharSequence ellipsize(TextRenderer renderer, CharSequence text, int width, String ellipsisShort) {
    	if (text == null) return null;
    	// Text that fits whole is returned as the same object.
    	if ((renderer.indexAtWidth(text, width)) == text.length()) return text;
    	// leave room for the default ellipsis
    	int index = renderer.indexAtWidth(text, width  - renderer.textWidth(ellipsis));
    	// Example: width 100 with a 10-wide default ellipsis measures the prefix against 90; if no
    	// character fits, only ellipsisShort is returned.
    	if (index <= 0) return ellipsisShort;
    	if (text instanceof StyledText) {
    		StyledText styled = ((StyledText) text).slice(0, index);
    		styled.append(ellipsisShort);
    		return styled;
    	} else {
    		return text.subSequence(0, index) + ellipsisShort;
    	}
	}

}
