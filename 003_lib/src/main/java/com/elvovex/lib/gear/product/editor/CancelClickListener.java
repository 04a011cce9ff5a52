/*
 * Handles the Cancel button of the coin payment dialog by closing the dialog first and then
 * reporting cancellation to the presenter's listener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelClickListener extends HandleAdapter {
	final CoinPaymentPresenter owner;
	
	CancelClickListener(CoinPaymentPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		// cancel...
		owner.dialog.close();
		owner.listener.onCancel();
	}

}
