package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.chat.entry.MessageType;
import com.elvovex.lib.gear.chat.ui.ChatViewListener;

/**
 * Forwards chat view events to the screen: count badge updates, message posting and sender
 * display.
 */
class StatusListener implements ChatViewListener {

	final GameScreen screen;

	StatusListener(GameScreen menu) {
		screen = menu;
	}

	@Override
	public void onCountChanged(int newCount) {
		// The badge text is only rebuilt when the count actually changes, so repeated equal counts
		// cost nothing.
		if (newCount != this.screen.selectedIndex) {
			this.screen.selectedIndex = newCount;
			// A count of zero shows an ellipsis character instead of the digit 0.
			if (newCount == 0) {
				this.screen.popularModel.setText(String.valueOf('\u2026'));
			} else {
				this.screen.popularModel.setText(String.valueOf(newCount));
			}
		}
	}

	@Override
	public void onMessage(String text) {
		// Each message is shown on the screen (while chat display is on), then handed to the
		// screen's own message listener.
		if (this.screen.getServices().getCallback().isMinimized()) {
			this.screen.getServices().getState().setMessage(text);
		}
		this.screen.messageListener.onNameChanged(text);
	}

	@Override
	public void onMessageFrom(MessageType type, String user) {
		this.screen.chatField.showMessageFrom(type, user);
	}
}
