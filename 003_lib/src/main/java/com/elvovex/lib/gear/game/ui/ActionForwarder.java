/*
 * Passes a game selected on a GamePanel on to the owning PlayerGroupPanel's SelectionListener,
 * read at event time; with none set the selection is dropped.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;

class ActionForwarder implements GamePanelListener {

	final PlayerGroupPanel owner;
	
	//
	// constructors
	//
	
	ActionForwarder(final PlayerGroupPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onGameSelected(GameInfo game) {
		// notify listener
		if (owner.listener != null) {
			owner.listener.select(game);
		}
	}
	
}
