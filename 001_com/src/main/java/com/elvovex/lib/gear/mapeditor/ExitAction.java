package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.kit.ui.Dialogs;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.kit.ui.widget.state.DialogType;

/**
 * Asks the user to confirm before closing the editor.
 */
class ExitAction extends HandleAdapter {

	final ToolsMenu owner;
	
	ExitAction(ToolsMenu owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
        Dialogs.ask(DialogType.INQUIRY, Messages.get("ExitEditor[i18n]: Exit Editor"), Messages.get("ExitEditorETC[i18n]: Do you want to exit the editor?"),
        		new ExitConfirmListener(this), new CharSequence[]{Messages.get("Exit[i18n]: Exit"), Messages.get("Cancel[i18n]: Cancel")});
	}
	
}
