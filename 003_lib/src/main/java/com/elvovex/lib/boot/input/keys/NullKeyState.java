package com.elvovex.lib.boot.input.keys;

/**
 * Key state where no key is held, for places without a keyboard; see KeyState.NONE.
 */
final class NullKeyState implements KeyState {

	/**
	 * -1, as for a key that is up.
	 */
	@Override
	public long getPressedTime(Key key) {
		return -1;
	}

	@Override
	public boolean isPressed(Key key) {
		return false;
	}

	@Override
	public boolean isShiftDown() {
		return false;
	}

	@Override
	public boolean isCtrlDown() {
		return false;
	}

	@Override
	public boolean isAltDown() {
		return false;
	}

	@Override
	public boolean isCapsLock() {
		return false;
	}
}
