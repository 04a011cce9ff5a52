package com.brineno.app.ui.dialog;

import com.elvovex.lib.gui.layout.component.control.button.ButtonAction;

/**
 * Cancel button action: only closes the dialog and never calls any callback.
 */
class DistributeMoneyCancelAction extends ButtonAction {

	final DistributeMoneyDialog dialog;
	
	DistributeMoneyCancelAction(DistributeMoneyDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void onAction() {
		dialog.close();
	}

}
