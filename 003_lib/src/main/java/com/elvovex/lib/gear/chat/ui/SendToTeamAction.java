/*
 * Team button action. Non-null field text goes to the panel listener with team true, then the
 * field is always emptied and the menu closed.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SendToTeamAction extends HandleAdapter {
	
	final ChatInputPanel panel;
	
	SendToTeamAction(ChatInputPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void start() {
		String message = panel.inputField.getText2();
		if (message != null) {
			panel.listener.onMessage(message, true);
		}
		panel.inputField.replaceText("");
		panel.chatText.close();
	}
	
}
