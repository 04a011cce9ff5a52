/*
 * Confirm handler for AbandonDialog: it closes the dialog, then passes the dialog's stored
 * settlement to the listener's onAbandon.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AbandonConfirmAction extends HandleAdapter {
	final AbandonDialog dialog;
	final AbandonListener listener;
	AbandonConfirmAction(AbandonDialog dialog, AbandonListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public void start() {
		dialog.close();
		listener.onAbandon(dialog.settlement);
	}
}
