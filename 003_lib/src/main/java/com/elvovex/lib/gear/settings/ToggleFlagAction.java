package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Flips the shell's auto-scroll option each time the handle is activated.
 */
class ToggleFlagAction extends HandleAdapter {

	final GameScreen screen;

	ToggleFlagAction(GameScreen menu) {
		screen = menu;
	}

	@Override
	public void start() {
		if (screen.getApp().getShell().getOptions().isAutoScroll()) {
			this.screen.getApp().getShell().getOptions().setAutoScroll(false);
		} else {
			this.screen.getApp().getShell().getOptions().setAutoScroll(true);
		}
	}
}
