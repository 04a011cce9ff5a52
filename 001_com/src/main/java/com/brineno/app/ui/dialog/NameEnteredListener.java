package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.widget.event.listener.TextListener;

/**
 * Records that the name text changed since the last refresh, which RenameButton needs before
 * enabling.
 */
class NameEnteredListener extends TextListener {
	final RenameNationDialog dialog;

	NameEnteredListener(RenameNationDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onTextChanged() {
		dialog.nameEntered= true;
	}
}
