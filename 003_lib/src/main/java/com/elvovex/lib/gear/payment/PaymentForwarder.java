/*
 * Relays payment service results to the window's current PaymentCallback: success passes the
 * Purchase to onComplete, failure calls onCancel, and nothing happens while none is set.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Purchase;

class PaymentForwarder implements PurchaseCallback {

	final PurchaseWindow window;
	
	PaymentForwarder(PurchaseWindow window) {
		this.window = window;
	}
	
	@Override
	public void onSuccess(Purchase purchase) {
		if (window.callback != null) {
			window.callback.onComplete(purchase);
		}
	}

	@Override
	public void onFailure() {
		if (window.callback != null) {
			window.callback.onCancel();
		}
	}
	
}
