package com.brineno.app.ui.dialog;

import com.elvovex.lib.core.layout.widget.event.listener.ClickListener;

/**
 * Closes the dialog and notifies the listener without renaming.
 */
class RenameCancelListener extends ClickListener {
	
	final RenameSettlementDialog dialog;
	final RenameListener listener;
	
	RenameCancelListener(RenameSettlementDialog dialog, RenameListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		dialog.close();
		listener.run();
	}
	
}
