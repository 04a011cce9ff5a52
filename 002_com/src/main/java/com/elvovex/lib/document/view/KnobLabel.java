/*
 * A one-character CharSequence whose charAt returns the knob's current pendingChar for any index.
 */
package com.elvovex.lib.document.view;

class KnobLabel implements CharSequence {
	
	final KeyboardKnob knob;

	KnobLabel(KeyboardKnob knob) {
		this.knob = knob;
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return null;
	}

	@Override
	public int length() {
		return 1;
	}

	@Override
	public char charAt(int i) {
		return knob.pendingChar;
	}
	
}
