package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * Records that the name text changed since the last refresh (after the dialog filled it in),
 * which RenameButton needs before enabling.
 */
class NameEnteredListener extends KeyActionAdapter {
	final RenameNationDialog dialog;
	final RenameSettlementDialog settlementDialog;

	NameEnteredListener(RenameNationDialog dialog) {
		this.dialog = dialog;
		this.settlementDialog = null;
	}
	
	NameEnteredListener(RenameSettlementDialog dialog) {
		this.dialog = null;
		this.settlementDialog = dialog;
	}
	
	@Override
	public void onTrigger() {
		if (dialog != null) {
			dialog.nameEntered= true;
		} else {
			settlementDialog.nameEntered = true;
		}
	}
}
