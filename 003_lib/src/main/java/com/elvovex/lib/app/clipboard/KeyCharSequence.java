/*
 * Presents a key's current pressedChar as a one-character CharSequence, read afresh on each
 * charAt, so one object serves every draw.
 */
package com.elvovex.lib.app.clipboard;

class KeyCharSequence implements CharSequence {
	final KeyButton key;

	KeyCharSequence(KeyButton key) {
		this.key = key;
	}

	@Override
	public CharSequence subSequence(int index, int count) {
		return null;
	}

	@Override
	public int length() {
		return 1;
	}

	@Override
	public char charAt(int position) {
		return key.pressedChar;
	}
}
