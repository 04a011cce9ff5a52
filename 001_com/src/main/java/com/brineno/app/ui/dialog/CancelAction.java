/*
 * Cancel action for the rename-nation dialog. On start it closes the dialog and then calls the
 * listener's perform, with no rename.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelAction extends HandleAdapter {

	final RenameNationListener handler;
	final RenameNationDialog dialog;
	
	CancelAction(RenameNationDialog dialog, RenameNationListener handler) {
		this.dialog = dialog;
		this.handler = handler;
	}
	
	@Override
	public void start() {
		dialog.close();
		handler.perform();
	}
	
}
