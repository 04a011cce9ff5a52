/*
 * Positions key buttons absolutely: each resize places every child from its knob's scale methods,
 * applied to the new pad width and height.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.layout.AbsoluteGroup;

class KeyboardLayout extends AbsoluteGroup {
	final KeyboardPanel keyboard;

	KeyboardLayout(KeyboardPanel keyboard, int childMinSize) {
		super(childMinSize);
		this.keyboard = keyboard;
	}

	@Override
	public void setSize(int padWidth, int padHeight) {
		super.setSize(padWidth, padHeight);

		for (int i = 0; i < getChildCount(); i++) {
			// Every child must be a KeyButton whose knob is already bound.
			KeyButton button = (KeyButton) getChild(i);
			setChildBounds(button, button.knob.scaleX(padWidth), button.knob.scaleY(padHeight), button.knob.scaleWidth(padWidth), button.knob.scaleHeight(padHeight));
		}
	}
}
