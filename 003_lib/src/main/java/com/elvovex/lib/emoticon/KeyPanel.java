/*
 * A group of surfaces for one key that keeps the key and its shift state so toString can show
 * them, for example "[Shift&]" when shifted.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.display.decor.Group;

class KeyPanel extends Group {

	final Key key;
	final boolean shifted;
	
	KeyPanel(Surface[] components, Key key, boolean shifted) {
		super(components);
		this.key = key;
		this.shifted = shifted;
	}

	@Override
	public String toString() {
		return "[" + KeyboardUtil.getKeyLabel(key) + (shifted ? "&" : "") + "]";
	}
	
}
