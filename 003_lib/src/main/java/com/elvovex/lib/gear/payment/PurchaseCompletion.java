/*
 * Receives the final outcome of the polling loop started by PurchasePendingCallback. On success
 * the value is cast to Purchase, the pending dialog and the panel's dialog both close, and the
 * panel shows the result; a null purchase is passed on unchanged. On failure only the pending
 * dialog closes, the panel's dialog and purchase button are re-enabled, and the error is shown.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.styles.Enablement;

final class PurchaseCompletion extends ThreadSafeCallback {
	
	final Button dialog;
	
	final PurchasePendingCallback owner;
	
	PurchaseCompletion(PurchasePendingCallback owner, Button dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onPurchased(Purchase purchase) {
		// hide purchase pending...
		dialog.close();
		
		// hide dialog...
		owner.owner.action.panel.dialog.close();
		
		// show purchase result...
		owner.owner.action.panel.showPaymentResult(purchase);
	}

	@Override
	public void onFail(Exception e) {
		// hide purchase pending...
		dialog.close();

		// show error
		owner.owner.action.panel.dialog.receiveEvent(Enablement.ENABLED);
		owner.owner.action.panel.purchaseButton.reset();
		owner.owner.action.panel.purchaseButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object value) {
		onPurchased((Purchase) value);
	}

}
