package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.widget.event.listener.Action;

/**
 * Closes the dialog and reports the close to the listener without renaming.
 */
class CancelAction extends Action {

	final RenameNationListener handler;
	final RenameNationDialog dialog;
	
	CancelAction(RenameNationDialog dialog, RenameNationListener handler) {
		this.dialog = dialog;
		this.handler = handler;
	}
	
	@Override
	public void execute() {
		dialog.close();
		handler.onClose();
	}
	
}
