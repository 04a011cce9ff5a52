/*
 * Action whose perform forwards to next() on the owner field of its SeatPanel.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.panel.Action;

class PlayHudNextAction implements Action {

	final SeatPanel owner;
	
	PlayHudNextAction(SeatPanel owner) {
		this.owner = owner;
	}

	@Override
	public void perform() {
		owner.owner.next();
	}

}
