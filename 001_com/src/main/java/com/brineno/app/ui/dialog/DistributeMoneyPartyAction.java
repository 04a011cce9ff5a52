/*
 * Party handler: start closes the money-distribution dialog, then calls the confirm callback.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DistributeMoneyPartyAction extends HandleAdapter {

	final DistributeMoneyDialog dialog;
	final DistributeMoneyCallback callback;
	
	DistributeMoneyPartyAction(DistributeMoneyDialog dialog, DistributeMoneyCallback callback) {
		super();
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void start() {
		dialog.close();
		// Runs after close, so the callback acts with the dialog already dismissed.
		callback.onConfirm();
	}

}
