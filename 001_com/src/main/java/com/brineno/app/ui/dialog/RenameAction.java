/*
 * Confirm action for the rename-nation dialog. It closes the dialog, then passes the dialog's
 * nation and the trimmed name text to onRename; for example, " Rome " arrives as "Rome".
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RenameAction extends HandleAdapter {

	final RenameNationListener handler;
	final RenameNationDialog dialog;
	
	RenameAction(RenameNationDialog dialog, RenameNationListener handler) {
		this.dialog = dialog;
		this.handler = handler;
	}
	
	@Override
	public void start() {
		dialog.close();
		
		// confirmed - do rename
		handler.onRename(dialog.nation, dialog.nameField.getText2().trim());
	}
	
}
