/*
 * Handles the Cancel handle on the pending-purchase dialog. When started, it disables the handle
 * and closes that dialog, then re-enables the purchase panel's dialog and its purchase button,
 * highlighted, so the user can try again.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.styles.Enablement;

final class CancelAction extends HandleAdapter {
	
	final PurchasePendingCallback owner;
	final Handle cancelButton;
	final Button dialog;
	
	CancelAction(PurchasePendingCallback owner, Handle cancelButton, Button dialog) {
		this.owner = owner;
		this.cancelButton = cancelButton;
		this.dialog = dialog;
	}

	@Override
	public void start() {
		// PurchaseJob.isCancelled reports cancellation whenever this handle's state is anything
		// but ENABLED, so this event is what links Cancel to the polling loop.
		cancelButton.receiveEvent(Enablement.DISABLED);
		dialog.close();
		
		owner.owner.action.panel.dialog.receiveEvent(Enablement.ENABLED);
		owner.owner.action.panel.purchaseButton.reset();
		owner.owner.action.panel.purchaseButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
	}
}
