/*
 * Input filter that admits every typed character and key except tab, so tab never enters the text
 * through it; the text and row arguments are ignored.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

public final class DefaultInputFilter implements InputFilter {
	
	DefaultInputFilter() {
	}

	@Override
	public boolean acceptChar(CharSequence chars, int typedRow, char c) {
		// accept all but tab...
		return (c != '\t');
	}

	@Override
	public boolean acceptKey(CharSequence chars, int typedRow, KeyState keyState, Key key, boolean panning) {
		// accept all but tab...
		return (key != Key.TAB);
	}
}
