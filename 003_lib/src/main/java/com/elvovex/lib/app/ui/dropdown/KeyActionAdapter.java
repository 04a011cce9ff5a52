/*
 * Editor listener base that calls onTrigger on every typed character and every keyPressed call,
 * press or release, and ignores focus, press and cancel events.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

public abstract class KeyActionAdapter implements EditorListener {
	
	@Override
	public void onPressChanged(boolean pressed, boolean finalChange) {
	}
	
	@Override
	public void onCancel() {
	}

	@Override
	public void setFocused(boolean focused) {
	}
	
	@Override
	public void keyTyped(KeyState state, char c) {
		onTrigger();
	}

	@Override
	public void keyPressed(KeyState state, Key key, boolean pressed) {
		onTrigger();
	}
	
	/**
	 * Subclasses put their reaction here; it receives no key details.
	 */
	public abstract void onTrigger();
}
