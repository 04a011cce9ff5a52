/*
 * Send button action. Non-null field text goes to the panel listener with team false, then the
 * field is always cleared and the menu closed.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SendAction extends HandleAdapter {
	
	final ChatInputPanel panel;
	
	SendAction(ChatInputPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void start() {
		String message = panel.inputField.getText2();
		if (message != null) {
			panel.listener.onMessage(message, false);
		}
		panel.inputField.replaceText("");
		panel.chatText.close();
	}
	
}
