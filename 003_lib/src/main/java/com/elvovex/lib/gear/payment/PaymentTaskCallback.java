/*
 * Receives the outcome of a card payment submitted by PaymentTask. Success casts the result to
 * Purchase, clears the wait dialog, closes the payment dialog and lets the panel report it;
 * failure re-enables the dialog and purchase button for a retry.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;

class PaymentTaskCallback extends ThreadSafeCallback {

	final PaymentTask task;
	
	PaymentTaskCallback(PaymentTask task) {
		this.task = task;
	}
	
	public void handleResult(Purchase purchase) {
		task.waitDialog.refresh();
		task.action.panel.dialog.close();
		// A null purchase is reported as incomplete.
		task.action.panel.showPaymentResult(purchase);
	}
	
	@Override
	public void onFail(Exception e) {
		task.waitDialog.refresh();
		task.action.panel.dialog.receiveEvent(Enablement.ENABLED);
        task.action.panel.purchaseButton.reset();
		task.action.panel.purchaseButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);

		// failure
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object object) {
		handleResult((Purchase)object);
	}
	
}
