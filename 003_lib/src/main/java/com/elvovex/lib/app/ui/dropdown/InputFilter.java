package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

/**
 * An input filter for when it is not desired for the client to set all the characters as input to the component.
 */
public interface InputFilter {
	
	/**
	 * Return false to reject a typed character; typedRow is the row being edited.
	 */
	public boolean acceptChar(CharSequence chars, int typedRow, char c);
	
	/**
	 * Return false to reject a key press before the editor handles it.
	 */
	public boolean acceptKey(CharSequence chars, int typedRow, KeyState keyState, Key key, boolean panning);

}
