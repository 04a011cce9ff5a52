/*
 * Cancel handler for the rename dialog. It closes the dialog, then calls the listener's perform
 * without reporting any rename.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RenameCancelListener extends HandleAdapter {
	
	final RenameSettlementDialog dialog;
	final RenameListener listener;
	
	RenameCancelListener(RenameSettlementDialog dialog, RenameListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void start() {
		dialog.close();
		listener.perform();
	}
	
}
