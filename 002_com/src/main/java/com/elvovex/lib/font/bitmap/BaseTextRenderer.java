package com.elvovex.lib.font.bitmap;

public abstract class BaseTextRenderer implements TextRenderer {

	@Override
    public int indexAtWidth(CharSequence text, int width) {
		int len = text.length();
		if (rangeWidth(text, 0, len) <= width) {
			// less text than the width: returns the max index
			return len;
		} else {
			// binary search
			int start = 0;
			int end = len;
			// When there is no exact match, the loop stops with end at the longest prefix not
			// wider than width. Empty text with a width of 0 or more returns 0 above.
			while (start <= end) {
				int guess = (start + end) / 2;
				int measure = rangeWidth(text, 0, guess);
				if (measure == width) {
					// found a match for the exact width
					return guess;
				} else if (measure > width){
					// limit the range to 0 to guess
					end = guess - 1;
				} else {
					// move the range from guess to end
					start = guess + 1;
				}
			}
			// last index that was not too wide
			return end;
		}
	}
	
}
