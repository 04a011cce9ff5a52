/*
 * A VerticalBox whose typed-key handling, once the box itself declines a character, lets '+' and
 * '-' raise or lower the owner's sizeOffset by one.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.dialog.VerticalBox;

class SizeKeyListener extends VerticalBox {

	
	final FontGenerator owner;
	
	SizeKeyListener(final FontGenerator owner, int padding) {
		super(padding);
		this.owner = owner;
	}
	
	@Override
	public boolean keyTyped(KeyState state, char chr) {
		// Keys the box consumes never change the offset. No bound is applied to the offset, and
		// any other character returns false.
		if (super.keyTyped(state, chr)) {
			return true;
		} else 	if (chr == '+') {
			owner.sizeOffset++;
			return true;
		} else 	if (chr == '-') {
			owner.sizeOffset--;
			return true;
		} else {
			return false;
		}
	}

}
