package com.elvovex.lib.boot.input.keys;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class KeyTest {

	@Test
	void cancelKeysCountOnlyWithoutModifiersAndOnceReleased() {
		assertTrue(Key.isCancelKey(Key.ESCAPE, KeyState.NONE));
		assertTrue(Key.isCancelKey(Key.BACK, KeyState.NONE));
		assertFalse(Key.isCancelKey(Key.ENTER, KeyState.NONE));
		assertFalse(Key.isCancelKey(null, KeyState.NONE));

		KeyState shiftHeld = new KeyState() {
			public long getPressedTime(Key key) { return -1; }
			public boolean isPressed(Key key) { return false; }
			public boolean isShiftDown() { return true; }
			public boolean isCtrlDown() { return false; }
			public boolean isAltDown() { return false; }
			public boolean isCapsLock() { return false; }
		};
		assertFalse(Key.isCancelKey(Key.ESCAPE, shiftHeld));

		KeyState escapeHeld = new KeyState() {
			public long getPressedTime(Key key) { return key == Key.ESCAPE ? 100 : -1; }
			public boolean isPressed(Key key) { return key == Key.ESCAPE; }
			public boolean isShiftDown() { return false; }
			public boolean isCtrlDown() { return false; }
			public boolean isAltDown() { return false; }
			public boolean isCapsLock() { return false; }
		};
		assertFalse(Key.isCancelKey(Key.ESCAPE, escapeHeld));
	}
}
