/*
 * Button that on each update copies the screen's auto-scroll option onto every page.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.Button;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.chat.ui.ChatPanel;

class PageFlagUpdater extends Button {

	final GameScreen screen;

	PageFlagUpdater(GameScreen menu) {
		screen = menu;
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		boolean autoScroll = this.screen.getOptions().isAutoScroll();
		for (int i = 0; i < screen.pages.size(); i++) {
			// Every page stored in the screen must be a ChatPanel, or this cast throws.
			ChatPanel panel = (ChatPanel)screen.pages.valueAt(i);
			panel.setAutoScroll(autoScroll);
		}
	}
}
