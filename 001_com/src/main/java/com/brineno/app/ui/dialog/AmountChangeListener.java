package com.brineno.app.ui.dialog;

import com.elvovex.lib.core.layout.widget.ChangeListener;

/**
 * Feeds the spinner's current value into the dialog's outcome preview whenever it changes.
 */
class AmountChangeListener implements ChangeListener {

	final DisbandDialog panel;
	
	AmountChangeListener(DisbandDialog panel) {
		this.panel = panel;
	}
	
	@Override
	public void onChange() {
		panel.refreshAmounts(panel.amountSpinner.getValue());
	}
}
