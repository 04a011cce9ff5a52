/*
 * Cancel button handler for the defense dialog: closes the panel, then calls perform on the
 * SettlementListener directly, bypassing DefenseActionHandler.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelDefenseAction extends HandleAdapter {
	final SettlementListener listener;

	final DefensePanel panel;

	CancelDefenseAction(DefensePanel panel, SettlementListener listener) {
		this.panel = panel;
		this.listener = listener;
	}

	@Override
	public void start() {
		// close
		panel.close();
		
		// listener
		listener.perform();
	}
}
