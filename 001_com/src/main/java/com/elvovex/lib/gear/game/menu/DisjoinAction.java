/*
 * Handle listener that passes a start straight to the owning menu's handler, with no game-state
 * check of its own.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

// executed when DISJOIN is pressed
class DisjoinAction extends HandleAdapter {

	final GameMenu menu;
	
	DisjoinAction(GameMenu menu) {
		this.menu = menu;
	}
	
   @Override
   public void start() {
		menu.listener.onDisjoin();
    }
}
