/*
 * Relays the result of the coin purchase started by PayClickListener to the payment presenter's
 * listener, passing accept as accept and cancel as cancel.
 */
package com.elvovex.lib.gear.product.editor;

class PurchaseConfirmListener2 implements SpendDialogListener {
	final PayClickListener owner;

	PurchaseConfirmListener2(PayClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAccept() {
		// accept the payment!
		owner.owner.listener.onAccept();
	}

	@Override
	public void onCancel() {
		// payment cancelled
		owner.owner.listener.onCancel();
	}
}
