/*
 * Menu action that shows the editor manual in a text dialog with the translated title Manual.
 * EditorHelp.createHelp is called on every run.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.TextInputDialog;
import com.elvovex.lib.gear.ware.help.EditorHelp;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Action;

class ShowManualAction implements Action {
	
	// the parent that owns us
	final EditorWindow owner;
	
	ShowManualAction(EditorWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
        TextInputDialog.show(Messages.translate("Manual[i18n]: Manual"), EditorHelp.createHelp());
	}

}
