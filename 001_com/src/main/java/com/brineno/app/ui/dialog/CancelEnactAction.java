/*
 * Cancel button handler for the enact dialog: closes the panel first, then reports the cancel
 * through the listener's perform.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelEnactAction extends HandleAdapter {
	final EnactListener listener;

	final EnactPanel panel;

	CancelEnactAction(EnactPanel panel, EnactListener listener) {
		this.panel = panel;
		this.listener = listener;
	}

	@Override
	public void start() {
		// close
		panel.close();
		
		// when dialog is closed
		listener.perform();
	}
	
}
