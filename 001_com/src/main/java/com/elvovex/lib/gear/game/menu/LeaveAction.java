package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.ui.layout.widget.control.button.ButtonAction;

/**
 * Forwards the leave button press to the handler.
 */
class LeaveAction extends ButtonAction {

	final GameMenu menu;
	
	LeaveAction(GameMenu menu) {
		this.menu = menu;
	}
	
   @Override
   public void perform() {
		menu.listener.onLeave();
    }
}
