package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

/**
 * An EditorListener that calls onTrigger() when the enter key is released without shift held down.
 */
public abstract class KeyActionHandler implements EditorListener {

	@Override
	public final void onPressChanged(boolean pressed, boolean finalChange) {
	}
	
	@Override
	public final void onCancel() {
	}

	@Override
	public final void setFocused(boolean focused) {
	}
	
	@Override
	public final void keyTyped(KeyState state, char c) {
	}

	/**
	 * Only a release fires, so holding enter does not repeat the trigger; shift+enter is left
	 * alone.
	 */
	@Override
	public final void keyPressed(KeyState state, Key key, boolean pressed) {
		if (!pressed && Key.isEnter(key) && (!state.isShiftDown())) {
			onTrigger();
		}
	}
	
	public abstract void onTrigger();
}
