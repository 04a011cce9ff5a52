package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.ui.layout.widget.control.button.ClickAction;

class PlayHudBackAction extends ClickAction {

	final SeatPanel owner;

	PlayHudBackAction(SeatPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void perform() {
		// Steps the owner's owner back one entry.
		owner.owner.previous();
	}
	
}
