/*
 * Declares the callbacks a text editor sends to an observer about press changes, cancellation,
 * focus, typed characters and key presses.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

public interface EditorListener {
	
	public void onPressChanged(boolean press, boolean tap);
	
	public void onCancel();
	
	public void setFocused(boolean focused);

	public void keyTyped(KeyState keyState, char ch);
	
	public void keyPressed(KeyState keyState, Key key, boolean execute);
	
}
