/*
 * Chat log panel used as GameScreen's chatField; on each update it first updates the MAIN page's
 * ChatPanel, when the owner has one, then its own log.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.chat.ui.ChatLogPanel;
import com.elvovex.lib.gear.chat.ui.ChatPanel;
import com.elvovex.lib.gear.chat.ui.ChatViewBase;

class MainPageController extends ChatLogPanel {

	final GameScreen owner;
	
	MainPageController(GameScreen owner, ChatViewBase base) {
		super(base);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		ChatPanel chat = (ChatPanel)owner.pages.get(ViewKind.MAIN);
		if (chat != null) {
			chat.update(clock);
		}
		super.update(clock);
	}
	
}
