/*
 * Key action that moves the edit field's text into the MAIN chat page.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.gear.chat.ui.ChatPanel;

class InputSubmitRow extends KeyActionHandler {

	final MultiLineEdit textField;
	final GameScreen screen2;

	InputSubmitRow(GameScreen menu, MultiLineEdit textField) {
		screen2 = menu;
		this.textField = textField;
	}
	
	@Override
	public void onTrigger() {
		ChatPanel chatPanel = (ChatPanel)screen2.pages.get(ViewKind.MAIN);
		// Without a MAIN page the text stays in the field; otherwise it is read before clearing,
		// and even empty text is appended.
		if (chatPanel != null) {
			String text = this.textField.getText().toString();
			this.textField.replaceText("");
			chatPanel.appendLine(text);
		}
	}
}
