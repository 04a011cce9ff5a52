package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.base.service.task.PollJob;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.core.gui.widget.state.WidgetState;

/**
 * One polling step: asks the sale resource for the status of a single purchase.
 */
final class PurchaseJob implements PollJob {

	final PurchasePendingCallback owner;
	final Market session;
	final String purchaseId;
	final Button cancelButton;
	
	PurchaseJob(PurchasePendingCallback owner, Market session, String purchaseId, Button cancelButton) {
		this.owner = owner;
		this.session = session;
		this.purchaseId = purchaseId;
		this.cancelButton = cancelButton;
	}

	@Override
	public void add(Callback callback) {
		// create sub-callback
		Callback sub = new PurchaseResultHandler2(this, callback);
		
		// get purchase pending
		owner.owner.action.panel.resource.submit(sub, session, purchaseId);
	}
	
	@Override
	public boolean isCancelled() {
		// Anything but ENABLED counts as cancelled, including DISABLED set by CancelAction.
		return (cancelButton.getState() != WidgetState.ENABLED);
	}
}
