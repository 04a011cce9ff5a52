package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.Action3;

/**
 * Opens the game editor for creating a new quick game.
 */
class LoadAction implements Action3 {

	final QuickGamesPanel owner;
	
	LoadAction(QuickGamesPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform() {
	    // Hands over the panel's current game, wares and modes as they stand now; the editor
	    // reports back through ResultListener.
	    GameEditorDialog.startCreating(new ResultListener(this), owner.game, owner.wares, owner.modes);
	}

}
