/*
 * Handle listener that passes a start to the menu handler's onView.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ViewAction extends HandleAdapter {

	final GameMenu menu;
	
	ViewAction(GameMenu menu) {
		this.menu = menu;
	}
	
   @Override
   public void start() {
		// Makes no visibility check here; the layout hides the button instead.
		menu.listener.onView();
    }
}
