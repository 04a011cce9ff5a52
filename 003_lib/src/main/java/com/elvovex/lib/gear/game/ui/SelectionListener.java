package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;

/**
 * A game selection listener that gets notified if a game is being selected.
 */
public interface SelectionListener {

	/**
	 * Called with the game chosen in the panel.
	 */
	void select(final GameInfo game);
	
}
