/*
 * Action listener that reports a failure to the owning PurchasePanel's listener whenever the
 * action fires.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.ui.buttons.ActionListener2;

final class DialogCloseListener implements ActionListener2 {
	final PurchasePanel owner;
	
	DialogCloseListener(PurchasePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		owner.listener.onFailure();
	}
}
