package com.brineno.app.ui.dialog;

import com.elvovex.lib.core.layout.widget.event.listener.TextChangeListener;

/**
 * Marks that the name text changed after the dialog filled it in.
 */
class NameEnteredListener extends TextChangeListener {
	
	final RenameSettlementDialog dialog;
	
	NameEnteredListener(RenameSettlementDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onTextChanged() {
		dialog.nameEntered = true;
	}
	
}
