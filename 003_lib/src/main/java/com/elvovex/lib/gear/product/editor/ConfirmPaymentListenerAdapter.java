/*
 * Forwards the refund controller's completion to the owning dialog's ResultAction, doing nothing
 * when no action was set.
 */
package com.elvovex.lib.gear.product.editor;

class ConfirmPaymentListenerAdapter implements RefundListener {
	final ConfirmPaymentDialog owner;
	
	ConfirmPaymentListenerAdapter(ConfirmPaymentDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete() {
		if (owner.listener != null) {
			owner.listener.perform();  // we're good
		}
	}
}
