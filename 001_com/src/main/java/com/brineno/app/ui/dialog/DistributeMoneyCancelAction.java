/*
 * Cancel handler for the money-distribution dialog: start only closes the dialog and invokes no
 * callback.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DistributeMoneyCancelAction extends HandleAdapter {

	final DistributeMoneyDialog dialog;
	
	DistributeMoneyCancelAction(DistributeMoneyDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void start() {
		dialog.close();
	}

}
