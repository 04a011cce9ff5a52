package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.Profile;

/**
 * Forwards selection events to the loader's listener when one is set.
 */
class GameUrlLoaderListenerA implements GameSelectionHandler {
	
	final GameUrlLoader owner;
	
	GameUrlLoaderListenerA(GameUrlLoader owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(Profile player) {
		// Without a listener the event is dropped.
		if (owner.listener != null) {
			owner.listener.onSelect(player);
		}
	}

	@Override
	public void onDeselect(Profile player) {
		if (owner.listener != null) {
			owner.listener.onDeselect(player);
		}
	}

}
