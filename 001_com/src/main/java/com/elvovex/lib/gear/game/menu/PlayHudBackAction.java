/*
 * Forwards a button start to previous() on the owner field of its SeatPanel.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PlayHudBackAction extends HandleAdapter {

	final SeatPanel owner;

	PlayHudBackAction(SeatPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void start() {
		owner.owner.previous();
	}
	
}
