/*
 * Handle action that disables the screen's GAME page.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.chat.ui.ChatPanel;

class GameHideAction extends HandleAdapter {

	final GameScreen screen;

	GameHideAction(GameScreen menu) {
		screen = menu;
	}

	@Override
	public void start() {
		ChatPanel page = (ChatPanel)this.screen.pages.get(ViewKind.GAME);
		// With no GAME page registered, the click does nothing.
		if (page != null) {
			page.setEnabled(false);
		}
	}
}
