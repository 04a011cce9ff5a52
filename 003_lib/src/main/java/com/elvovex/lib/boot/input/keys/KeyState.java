/*
 * Read-only view of pressed keys and of modifier and Caps Lock state, as used by KeyCommand
 * matching.
 */
package com.elvovex.lib.boot.input.keys;

public interface KeyState {
	
	static final KeyState NONE = new NullKeyState(); // shared

	public long getPressedTime(Key key);
	
	public boolean isPressed(Key key);

	public boolean isShiftDown();

	public boolean isCtrlDown();

	public boolean isAltDown();

	public boolean isCapsLock();
	
}
