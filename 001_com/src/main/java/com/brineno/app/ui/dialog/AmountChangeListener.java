/*
 * Re-runs the disband dialog's refreshAmounts with the spinner's current value whenever the amount
 * changes.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gui.container.Callback;

class AmountChangeListener implements Callback {

	final DisbandDialog panel;
	
	AmountChangeListener(DisbandDialog panel) {
		this.panel = panel;
	}
	
	@Override
	public void run() {
		panel.refreshAmounts(panel.amountSpinner.getValue());
	}
}
