/*
 * Rename button handler. It closes the dialog, then passes the current snapshot and the name
 * field's text, trimmed of surrounding whitespace, to onRename.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RenameOkListener extends HandleAdapter {
	
	final RenameSettlementDialog dialog;
	final RenameListener listener;
	
	RenameOkListener(RenameSettlementDialog dialog, RenameListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void start() {
		dialog.close();
		listener.onRename(dialog.location, dialog.nameField.getText2().trim());
	}
	
}
