package com.elvovex.lib.gear.payment;

import com.elvovex.lib.core.gui.widget.window.DialogListener;

/**
 * Forwards a dialog action to the panel's listener.
 */
final class DialogCloseListener implements DialogListener {
	final PurchasePanel owner;
	
	DialogCloseListener(PurchasePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		owner.listener.onAction();
	}
}
