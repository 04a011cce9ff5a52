/*
 * Translates presenter accept and cancel into confirm and decline on the owning dialog's listener,
 * doing nothing if that listener is null.
 */
package com.elvovex.lib.gear.product.editor;

class SpendConfirmDialogListenerAdapter implements CoinPaymentListener {
	final SpendConfirmDialog owner;
	
	SpendConfirmDialogListenerAdapter(SpendConfirmDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAccept() {
		if (owner.listener != null) {
			owner.listener.onConfirm();
		}
	}

	@Override
	public void onCancel() {
		if (owner.listener != null) {
			owner.listener.onDecline();
		}
	}
	
}
