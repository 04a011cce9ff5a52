/*
 * Handle action that flips the screen's auto-scroll option each time it is clicked.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ToggleFlagAction extends HandleAdapter {

	final GameScreen screen;

	ToggleFlagAction(GameScreen menu) {
		screen = menu;
	}

	@Override
	public void start() {
		if (screen.getOptions().isAutoScroll()) {
			this.screen.getOptions().setAutoScroll(false);
		} else {
			this.screen.getOptions().setAutoScroll(true);
		}
	}
}
