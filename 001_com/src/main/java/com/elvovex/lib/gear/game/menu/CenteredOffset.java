/*
 * Supplies a horizontal offset that centers the reference component within the current UI width.
 * It takes half the leftover width and clamps it at zero, so a UI width of 800 and a reference
 * width of 500 give 150.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.widget.container.IntSource;
import com.elvovex.lib.gui.container.Component;

class CenteredOffset extends IntSource {

	final SeatPanel owner;
	final Component reference;
	
	CenteredOffset(SeatPanel owner, Component reference) {
		super();
		this.owner = owner;
		this.reference = reference;
	}
	
	@Override
	public int getValue() {
		int offset = (UiFactory.getCurrent().getWidth() - reference.getWidth()) / 2;
		if (offset < 0) offset = 0;
		return offset;
	}

}
