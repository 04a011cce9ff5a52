/*
 * Vertical box that passes mouse and scroll events to its children through the superclass and then
 * reports every event as handled, whatever the children returned.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.dialog.VerticalBox;

class ModalOverlay extends VerticalBox {
	final TextInputPanel2 owner;

	ModalOverlay(TextInputPanel2 owner, int padding) {
		super(padding);
		this.owner = owner;
	}

    @Override
    public boolean handleMouse(boolean left, boolean right, int winX, int winY, Gesture gesture) {
		super.handleMouse(left, right, winX, winY, gesture);
		return true;
	}

	@Override
	public boolean handleScroll(int axis, boolean negative, float roller, int winX, int winY, Gesture gesture) {
		super.handleScroll(axis, negative, roller, winX, winY, gesture);
		return true;
	}
}
