/*
 * Handles the tools menu's Exit button by asking for confirmation in a two-button dialog. The
 * answer goes to ExitConfirmListener, which reaches the menu's close listener through this
 * action's owner field.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.MessageType;

class ExitAction extends HandleAdapter {

	final ToolsMenu owner;
	
	ExitAction(ToolsMenu owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
        Alerts.showDialog(MessageType.INQUIRY, Messages.translate("ExitEditor[i18n]: Exit Editor"), Messages.translate("ExitEditorETC[i18n]: Do you want to exit the editor?"),
        		new ExitConfirmListener(this), new CharSequence[]{Messages.translate("Exit[i18n]: Exit"), Messages.translate("Cancel[i18n]: Cancel")});
	}
	
}
