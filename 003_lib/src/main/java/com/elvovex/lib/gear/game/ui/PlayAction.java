/*
 * Play button action: hands the owner's current game to its GamePanelListener, which must be set
 * before the button fires.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.Action3;

class PlayAction implements Action3 {

	final PlayerStatusPanel owner;
	
	//
	// constructors
	//
	
	PlayAction(PlayerStatusPanel owner) {
		this.owner = owner;
	}
	
	@Override
      public void perform() {
		owner.listener.onGameSelected(owner.currentPlayer);
	}
	
}
