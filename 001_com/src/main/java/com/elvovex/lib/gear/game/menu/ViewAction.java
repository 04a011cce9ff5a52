package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.ui.layout.widget.control.button.ButtonAction;

/**
 * Forwards the view button press to the handler.
 */
class ViewAction extends ButtonAction {

	final GameMenu menu;
	
	ViewAction(GameMenu menu) {
		this.menu = menu;
	}
	
   @Override
   public void perform() {
		menu.listener.onView();
    }
}
