/*
 * Action given to the resume view; it calls onLeave, as the leave button does.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.gear.panel.Action;

class LeaveCallback implements Action {

	final GameMenu menu;
	
	LeaveCallback(GameMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void perform() {
		menu.listener.onLeave();
	}
}
