/*
 * Enact button handler: closes the enact dialog, then passes the panel's selection field to
 * onEnacted.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EnactAction extends HandleAdapter {
	final EnactListener listener;

	final EnactPanel panel;

	EnactAction(EnactPanel panel, EnactListener listener) {
		this.panel = panel;
		this.listener = listener;
	}

	@Override
	public void start() {
		// close
		panel.close();
		
		// when dialog is closed
		listener.onEnacted(panel.selection);
	}
	
}
