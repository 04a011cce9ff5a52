/*
 * Relays the coin payment dialog's own action to the presenter's listener as a cancellation,
 * without closing anything.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.buttons.ButtonListener;

class PaymentDismissListener implements ButtonListener {
	final CoinPaymentPresenter owner;
	
	PaymentDismissListener(CoinPaymentPresenter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		// dialog dismissed
		owner.listener.onCancel();
	}

}
