/*
 * Handle listener for the leave button; it forwards a start to onLeave, the same call
 * LeaveCallback makes.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class LeaveAction extends HandleAdapter {

	final GameMenu menu;
	
	LeaveAction(GameMenu menu) {
		this.menu = menu;
	}
	
   @Override
   public void start() {
		menu.listener.onLeave();
    }
}
