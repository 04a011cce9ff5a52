/*
 * Handle listener that asks for a confirmation before redoing; only the callback passed here
 * reaches onRedo.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.model.match.action.Confirmation;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RedoAction extends HandleAdapter {

	final GameMenu menu;
	
	RedoAction(GameMenu menu) {
		this.menu = menu;
	}
	
   @Override
    public void start() {
		// A new callback for each press carries this action, which is how it reaches the menu.
		Confirmation.ask(new RedoCallback(this));
    }
}
