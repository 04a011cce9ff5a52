/*
 * The edit field's key action, which imitates a button click. It starts the team button's listener
 * when that button is ENABLED_HIGHLIGHTED, and Send's listener otherwise. Both listeners must be
 * HandleAdapter instances, as ChatInputPanel's constructor sets them.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;
import com.elvovex.lib.ui.styles.Enablement;

class HighlightSendTask extends KeyActionHandler {
	
	final ChatInputPanel panel;
	
	HighlightSendTask(ChatInputPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onTrigger() {
		if (panel.sendToTeamButton.getState() == Enablement.ENABLED_HIGHLIGHTED) {
			((HandleAdapter)panel.sendToTeamButton.getListener()).start(); // just simulate click
		} else {			
			((HandleAdapter)panel.sendButton.getListener()).start(); // just simulate click
		}
	}
	
}
