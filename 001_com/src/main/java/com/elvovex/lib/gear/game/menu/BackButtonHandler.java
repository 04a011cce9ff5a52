/*
 * Listener for the back button: when started, it resets the owning TurnScreen's backAction.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class BackButtonHandler extends HandleAdapter {

	final TurnScreen panel;
	
	BackButtonHandler(TurnScreen panel) {
		this.panel = panel;
	}
	
	@Override
	public void start() {
		panel.backAction.reset();
	}

}
