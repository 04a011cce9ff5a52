/*
 * Handle action that flips the minimized flag on the screen's services callback each time it is
 * clicked.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ToggleSettingAction extends HandleAdapter {

	final GameScreen screen;

	ToggleSettingAction(GameScreen menu) {
		screen = menu;
	}

	@Override
	public void start() {
		this.screen.getServices().getCallback().setMinimized(! this.screen.getServices().getCallback().isMinimized());
	}
}
