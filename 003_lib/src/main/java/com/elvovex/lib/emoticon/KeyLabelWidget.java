/*
 * A key-name label whose text is recomputed on each getText call, taken from the shift-translated
 * key when shifted is set, and whose width is padded to a minimum.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.input.keys.ActiveKeyMap;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.display.decor.TextLabel;
import com.elvovex.lib.math.MathUtil;

class KeyLabelWidget extends TextLabel {
	
	final boolean shifted;
	final Key key;
	
	KeyLabelWidget(TextRenderer text, int color, boolean shifted, Key key) {
		super(text, color);
		this.shifted = shifted;
		this.key = key;
	}
	
	@Override
	public int getWidth() {
		int width = super.getWidth();
		// The minimum is 10 for one character and 18 otherwise. For example, a measured width of 6
		// for one character becomes 10, while 25 stays 25.
		if (getText().length() == 1) {
			return MathUtil.max(width, 10);
		} else {
			return MathUtil.max(width, 18);
		}
	}

	@Override
	public int getRowStride(int y0) {
		return this.getWidth();
	}

	@Override
	public CharSequence getText() {
		if (shifted) {
			return KeyboardUtil.getKeyLabel(ActiveKeyMap.translate(key));
		} else {
			return KeyboardUtil.getKeyLabel(key);
		}
	}
	
}
